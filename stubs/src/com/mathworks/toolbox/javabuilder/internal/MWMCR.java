// Stand-in for MATLAB Runtime's Java API: see stubs/ in the README. It runs the component's
// MATLAB code with GNU Octave's octave-cli.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The runtime of one component: its unpacked CTF archive, run by Octave. */
public class MWMCR implements Disposable {
    private final File fDir;
    private volatile boolean fDisposed;

    private MWMCR(File dir) {
        fDir = dir;
    }

    /** Unpacks the component's CTF archive into {@code <extract location>/<component id>}. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name,
                                    String id, int[] version) throws MWException {
        File dir = new File(options.getExtractLocation().getPath(), id);
        try (InputStream in = options.getCtfSource() == null ? null : options.getCtfSource().open(name)) {
            if (in == null) {
                throw new MWException("No CTF archive found for component " + name);
            }
            ZipInputStream zip = new ZipInputStream(in);
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                if (!entry.isDirectory()) {
                    file.getParentFile().mkdirs();
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot open the CTF archive of component " + name + ": " + e.getMessage());
        }
        return new MWMCR(dir);
    }

    /** Calls the function with nargout = lhs.size() and sets each output into lhs as a Double. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        if (rhs.size() > signature.maxInputs && !signature.hasVarargin) {
            throw new MWException("Too many input arguments to " + signature.name);
        }
        if (lhs.size() > signature.maxOutputs && !signature.hasVarargout) {
            throw new MWException("Too many output arguments from " + signature.name);
        }
        StringJoiner args = new StringJoiner(",", "(", ");");
        for (Object arg : rhs) {
            args.add(arg instanceof Number ? String.valueOf(((Number) arg).doubleValue()) : quote(arg));
        }
        StringJoiner outputs = new StringJoiner(",", "[", "]=");
        StringBuilder print = new StringBuilder();
        for (int i = 1; i <= lhs.size(); i++) {
            outputs.add("o" + i);
            print.append("printf('%.17g\\n',o").append(i).append(");");
        }
        String code = (lhs.isEmpty() ? "" : outputs.toString()) + signature.name + args + print;
        String[] lines = octave(code, false).split("\n");
        for (int i = 0; i < lhs.size(); i++) {
            lhs.set(i, Double.valueOf(lines[lines.length - lhs.size() + i]));
        }
    }

    /** Calls the function with the args as char arrays and no output, so that Octave shows ans. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        StringJoiner call = new StringJoiner(",", signature.name + "(", ")");
        for (String arg : args) {
            call.add(quote(arg));
        }
        octave(call.toString(), true);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return rhs == null ? new ArrayList<>() : Arrays.asList(rhs);
    }

    @Override
    public void dispose() {
        fDisposed = true;
    }

    private static String quote(Object text) {
        return "'" + String.valueOf(text).replace("'", "''") + "'";
    }

    /** Runs code in the unpacked folder; echo copies Octave's output to System.out and System.err. */
    private String octave(String code, boolean echo) throws MWException {
        if (fDisposed) {
            throw new MWException("The runtime has been disposed");
        }
        try {
            Process process = new ProcessBuilder("octave-cli", "--norc", "--no-history", "--quiet", "--eval", code)
                .directory(fDir).start();
            String out = new String(process.getInputStream().readAllBytes());
            String err = new String(process.getErrorStream().readAllBytes());
            if (echo) {
                System.out.print(out);
                System.err.print(err);
            }
            if (process.waitFor() != 0) {
                throw new MWException(err.split("\n")[0].replaceFirst("^error: ", ""));
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException("Octave failed: " + e.getMessage());
        }
    }
}
