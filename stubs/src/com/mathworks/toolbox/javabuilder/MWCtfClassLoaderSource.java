// Stand-in for MATLAB Runtime's Java API: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** Reads the CTF archive as the resource beside a class. */
public class MWCtfClassLoaderSource extends MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> aClass) {
        fClass = aClass;
    }

    @Override
    public InputStream open(String componentName) {
        return fClass.getResourceAsStream(componentName + ".ctf");
    }
}
