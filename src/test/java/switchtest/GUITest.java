/*
 * Exercises the switchtest component through GUI, with a fresh instance made before each test and
 * disposed after it. The tests cover calls that give an output count, Object arrays or Lists, the
 * command-line main, and constructors from a CTF folder or from options. They also cover disposing
 * one instance or all of them, and calls routed through GUIRemote over RMI. The expected numbers
 * follow the choice named in the first argument: double of 21 gives 42.0, square of 7 gives 49.0
 * and negate of 4 gives -4.0.
 */
package switchtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GUITest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private GUI gui;

    @Before
    public void create() throws MWException {
        gui = new GUI();
    }

    @After
    public void dispose() {
        gui.dispose();
    }

    @Test
    public void mainPrintsTheResultAndReportsErrors() {
        // The real streams are kept so the finally block restores them even if main throws;
        // otherwise later tests would print into these buffers.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream(), errBytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(outBytes, true));
        System.setErr(new PrintStream(errBytes, true));
        try {
            GUI.main(new String[]{"square", "7"});
            // "cube" is not a known choice; main must report it on standard error and return,
            // since an exception escaping here fails the test.
            GUI.main(new String[]{"cube", "7"});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        assertTrue(outBytes.toString(), outBytes.toString().contains("49"));
        assertTrue(errBytes.toString(), errBytes.toString().contains("Unknown choice: cube"));
    }

    @Test
    public void callWithNargout() throws MWException {
        assertEquals(42.0, gui.switchtest(1, "double", 21)[0]);
    }

    @Test
    public void callWithArrays() throws MWException {
        Object[] lhs = new Object[1];
        gui.switchtest(lhs, new Object[]{"square", 3});
        assertEquals(9.0, lhs[0]);
    }

    @Test
    public void callWithLists() throws MWException {
        // Arrays.asList over a one-slot array gives a fixed-size list, so the call must fill the
        // existing slot with set rather than add to it.
        List<Object> lhs = Arrays.asList(new Object[1]);
        gui.switchtest(lhs, Arrays.asList("negate", 4));
        assertEquals(-4.0, lhs.get(0));
    }

    @Test
    public void callsRefuseTooManyArgumentsAndUnknownChoices() {
        // Two outputs or four inputs must be refused, as must an unknown choice, whose message is
        // expected to match the one main prints.
        assertThrows(MWException.class, () -> gui.switchtest(2, "double", 21));
        assertThrows(MWException.class, () -> gui.switchtest(1, "double", 21, 1));
        MWException e = assertThrows(MWException.class, () -> gui.switchtest(1, "cube", 2));
        assertEquals("Unknown choice: cube", e.getMessage());
    }

    @Test
    public void createsFromACtfFolderOrFromOptions() throws Exception {
        File dir = tmp.newFolder();
        // A new folder holds no switchtest.ctf yet, so construction must fail until the archive is
        // copied in below.
        assertThrows(MWException.class, () -> new GUI(dir.getPath()));
        Files.copy(GUI.class.getResourceAsStream("switchtest.ctf"), new File(dir, "switchtest.ctf").toPath());
        GUI fromDir = new GUI(dir.getPath());
        assertEquals(42.0, fromDir.switchtest(1, "double", 21)[0]);

        // The options name an extract folder but a null CTF source; construction must still
        // succeed and leave this object's source null, so the constructor may not store its own
        // default source into the options it is given.
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(tmp.newFolder().getPath()), null);
        GUI fromOptions = new GUI(options);
        assertEquals(42.0, fromOptions.switchtest(1, "double", 21)[0]);
        assertNull(options.getCtfSource());
        fromDir.dispose();
        fromOptions.dispose();
    }

    @Test
    public void disposesOneComponentOrAll() throws MWException {
        // Two extra instances show that disposing gui leaves second usable, while
        // disposeAllInstances stops both second and third.
        GUI second = new GUI(), third = new GUI();
        gui.dispose();
        assertThrows(MWException.class, () -> gui.switchtest(1, "double", 21));
        assertEquals(42.0, second.switchtest(1, "double", 21)[0]);
        GUI.disposeAllInstances();
        assertThrows(MWException.class, () -> second.switchtest(1, "double", 21));
        assertThrows(MWException.class, () -> third.switchtest(1, "double", 21));
    }

    @Test
    public void servesCallsThroughGUIRemote() throws Exception {
        // RMI is bound to loopback so the exported stub reaches the proxy locally.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // The proxy forwards each GUIRemote call to the GUI method with the same name and
        // parameter types on gui, so every remote method needs a matching public method on GUI.
        GUIRemote proxy = (GUIRemote) Proxy.newProxyInstance(GUIRemote.class.getClassLoader(),
            new Class<?>[]{GUIRemote.class},
            (p, method, args) -> GUI.class.getMethod(method.getName(), method.getParameterTypes()).invoke(gui, args));
        // Port 0 lets RMI pick any free port, and calls on the stub travel over RMI back into the
        // proxy.
        GUIRemote stub = (GUIRemote) UnicastRemoteObject.exportObject(proxy, 0);
        try {
            assertEquals(25.0, stub.switchtest(1, "square", 5)[0]);
        } finally {
            // Passing true unexports the proxy even if a call is still in progress, so its
            // listener does not outlive the test.
            UnicastRemoteObject.unexportObject(proxy, true);
        }
    }
}
