// Stand-in for MATLAB Runtime's Java API: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the CTF archive from a folder. */
public class MWCtfDirectorySource extends MWCtfSource {
    private final String fDir;

    public MWCtfDirectorySource(String dir) {
        fDir = dir;
    }

    @Override
    public InputStream open(String componentName) throws IOException {
        return new FileInputStream(new File(fDir, componentName + ".ctf"));
    }
}
