// Stand-in for MATLAB Runtime's Java API: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder;

/** An object that holds resources until it is disposed. */
public interface Disposable {
    void dispose();
}
