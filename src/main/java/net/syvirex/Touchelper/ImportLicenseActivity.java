/*
 * The license import screen: the button copies the chosen file to a file named license in the
 * app's private files folder, replacing any earlier one.
 */
package net.syvirex.Touchelper;

import android.os.Bundle;

import java.io.File;

public class ImportLicenseActivity extends FileActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup("导入授权文件", new ImportLicenseItemClickListener(this),
                new ImportLicenseClickListener(this));
    }

    void importLicense() {
        File file = chosenFile();
        if (file != null) {
            copy(file, new File(getFilesDir(), "license"));
        }
    }
}
