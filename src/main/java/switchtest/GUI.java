package switchtest;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The GUI class wraps a MATLAB function as a Java method.
 */
public class GUI extends MWComponentInstance<GUI>
{

    /*
     * The class registers an instance of itself in a static HashSet to ensure that
     * it will be properly disposed
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**The component-specific function signature;  used for both Main and Feval
     * invocations
     */
   
private static final MWFunctionSignature sSwitchtestSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                        /* has varargout = */ false,
                        /* function name = */ "switchtest",
                        /* max inputs = */ 2,
                        /* has varargin = */ false);

    /**
     * Internal constructor for GUI object.
     *
     * @param aInstance MCR instance
     */
private GUI(MWMCR aInstance) throws MWException
    {
        // The superclass constructor must succeed before registration, so a failed runtime never
        // enters the static set.
        super(aInstance);
        // The set is a plain HashSet shared by all threads, so every access locks on GUI.class.
        synchronized(GUI.class) {
            sInstances.add(this);
        }
    }
    
    /**
     * Constructs a new instance of the GUI class using the default
     * component options.
     */
public GUI() throws MWException
    {
        // Each instance gets its own runtime built from the factory's default options.
        this(SwitchtestMCRFactory.newInstance());
    }
    
    /**
     * This is a convenience method for getting the appropriate options for MWComponentInstance.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(new MWCtfExtractLocation(path), new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructs a new instance of the GUI class. Use this
     * constructor to specify the path used both as the CTF source directory
     * and as the extraction location.
     *
     * @param pathToCTF path to CTF
     * @see MWComponentOptions
     */
public GUI(String pathToCTF) throws MWException
    {
        // The same path serves as both the CTF source and the extraction directory.
        this(SwitchtestMCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));
    }
    
    /**
     * Constructs a new instance of the GUI class. Use this
     * constructor to specify the options required to instantiate this component.  The
     * options will be specific to the instance of this component being created.
     * @param aOptions Options specified
     * @see MWComponentOptions
     */
public GUI(MWComponentOptions aOptions) throws MWException
    {
        this(SwitchtestMCRFactory.newInstance(aOptions));
    }
    
    /** Frees native resources associated with this object */
    @Override
    public void dispose()
    {
        // The finally block deregisters this object even when the native dispose throws.
        try {
            super.dispose();
        } finally {
            synchronized(GUI.class) {
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Runs the <code>switchtest</code> function as the component's main entry
     * point, using a temporary MCR instance created with the default options.
     *
     * @param aArgs Arguments passed to the main function
     */
public  static void main(String aArgs[])
    {
        // Any failure, including errors from the runtime, is printed rather than rethrown, so main
        // never exits abnormally.
        try {
            MWMCR mcr = SwitchtestMCRFactory.newInstance();
            mcr.runMain(sSwitchtestSignature, aArgs);
            // This line is reached only when runMain returns normally.
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Call the native dispose method for all MCR-wrapping instances within an
     * application and clear the HashSet.
     */
    public static void disposeAllInstances()
    {
        synchronized(GUI.class) {
            // Disposing inside the loop calls GUI.dispose, which removes from the set, so the loop
            // iterates over a snapshot; the same thread already holds the lock, so it re-enters
            // rather than blocking.
            for(Disposable disposable : sInstances.toArray(new Disposable[0])) {
                disposable.dispose();
            }
            // Clearing afterwards leaves the set empty even for entries a dispose call did not
            // remove.
            sInstances.clear();
        }
    }
    
    /**
     * Provides the standard interface for calling the <code>switchtest</code>
     * MATLAB function with 2 input arguments.
     *
     * Input arguments to standard interface methods may be passed as sub-class
     * extensions of the com.mathworks.toolbox.javabuilder.MWArrayComponent class.
     *
     * @param lhs List into which the return argument is written.
     * @param rhs List of input arguments
     */
public void switchtest(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sSwitchtestSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>switchtest</code>
     * MATLAB function with 2 input arguments.
     *
     * Input arguments to standard interface methods may be passed as sub-class
     * extensions of the com.mathworks.toolbox.javabuilder.MWArrayComponent class.
     *
     * @param lhs Array into which the return argument is written.
     * @param rhs Array of input arguments
     */
public void switchtest(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList is backed by the caller's arrays, so outputs written to the list land in
        // lhs.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sSwitchtestSignature);
    }
    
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
public Object[] switchtest(int nargout, Object... rhs) throws MWException
    {
        // The length of this array tells the runtime how many outputs to return; the signature
        // allows at most one.
        Object[] lhs = new Object[nargout];
        // getRhsCompat adapts the varargs inputs to the signature, which accepts at most two.
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sSwitchtestSignature), sSwitchtestSignature);
        return lhs;
    }
}
