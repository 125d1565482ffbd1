// Stand-in for MATLAB Runtime's Java API: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's CTF archive comes from. */
public abstract class MWCtfSource {
    /** Opens the archive {@code <componentName>.ctf}, or gives null where there is none. */
    public abstract InputStream open(String componentName) throws IOException;
}
