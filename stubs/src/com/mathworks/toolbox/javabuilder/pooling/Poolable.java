// Stand-in for MATLAB Runtime's Java API: see stubs/ in the README.
package com.mathworks.toolbox.javabuilder.pooling;

/** Marks a component's remote (RMI) interface. */
public interface Poolable extends java.rmi.Remote {
}
