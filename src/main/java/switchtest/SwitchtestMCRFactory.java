package switchtest;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The SwitchtestMCRFactory creates instances of MWMCR (MATLAB Common Runtime)
 * for this component.
 */

public class SwitchtestMCRFactory {

    /**
     * Component name
     */
    private static final String sComponentName = "switchtest";

    /**
     * Component id
     */
    private static final String sComponentId =
        "switchtest_132A1246D4566FE562DC6465E033C6C5";

    /**
     * Component's default options
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(SwitchtestMCRFactory.class)
        );

    /**
     * The private constructor keeps this a static-only factory.
     */
    private SwitchtestMCRFactory(){
        // Never called
    }

    /**
     * Creates an MWMCR (MATLAB Common Runtime) instance.<br>
     * If the CtfSource is unset, the default CTF source is used for the
     * MCR object created by this call only; the passed options are not
     * modified.
     * @param aOptions Component options such as CTF archive location and
     * extraction directory.
     * @see MWComponentOptions
     */
    public static MWMCR newInstance(MWComponentOptions aOptions)
        throws MWException
    {
        // A missing CTF source is filled from the class-loader default on a copy, so the caller's
        // options object is never modified.
        if (null == aOptions.getCtfSource()) {
            aOptions = new MWComponentOptions(aOptions);
            aOptions.setCtfSource( sDefaultComponentOptions.getCtfSource());
        }
        // The int array is passed with the component name and id as fixed constants; every runtime
        // for this component uses the same values.
        return MWMCR.newInstance(
            aOptions,
            SwitchtestMCRFactory.class,
            sComponentName,
            sComponentId,
            new int[]{9,6,0}
        );
    }

    /**
     * Creates an MWMCR instance using the default component options
     */
    public static MWMCR newInstance()
        throws MWException
    {
        // The defaults extract to the cache and load the CTF through this class's class loader.
        return newInstance(sDefaultComponentOptions);
    }
}
