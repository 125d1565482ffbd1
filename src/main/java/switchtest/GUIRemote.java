package switchtest;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote interface for GUI class.
 */
public interface GUIRemote extends Poolable {

    /**
     * Provides the standard interface for calling the <code>switchtest</code> 
     * MATLAB function with 2 input arguments.  
     * 
     * Input arguments to standard interface methods may be passed as sub-class 
     * extensions of the com.mathworks.toolbox.javabuilder.MWArrayComponent class. 
     * 
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs.
     */
    public Object[] switchtest(int nargout, Object... rhs) throws RemoteException;
    
    /**
     * Call the native dispose method for this object
     */
    public void dispose() throws RemoteException;
    
}
