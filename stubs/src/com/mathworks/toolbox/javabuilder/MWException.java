// Stand-in for MATLAB Runtime's Java API: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder;

/** A failure of the runtime or of the MATLAB code it runs. */
public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}
