package mill.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

/** Writes the sample files of the program tests and captures what a program logs. */
public class RunHelper {

    /** Three labels with a feature of their own each; label 0 doubles as NIL. */
    public static final String TRAIN =
        "0 1:1 4:0.3\n0 1:0.8 5:0.2\n0 1:1.2 4:0.1\n" +
        "1 2:1 5:0.3\n1 2:0.9 4:0.2\n1 2:1.1 6:0.1\n" +
        "2 3:1 6:0.3\n2 3:0.7 4:0.2\n2 3:1.3 5:0.1\n";
    /**
     * One line per label, each with that label's own feature, so a good model scores 1.0 on all of
     * them.
     */
    public static final String TEST = "0 1:1 5:0.1\n1 2:1 6:0.2\n2 3:1 4:0.1\n";

    public static String write(File dir, String name, String text) throws IOException {
        File file = new File(dir, name);
        // Replaces any file of that name.
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file.getPath();
    }

    public interface Program {
        void run(String[] args) throws Exception;
    }

    /** Runs program with log4j.properties and returns what it printed on stderr. */
    public static String run(Program program, String... args) throws Exception {
        String[] all = new String[args.length + 1];
        // The log4j setting always comes first, ahead of the caller's arguments.
        all[0] = "--log4j=log4j.properties";
        System.arraycopy(args, 0, all, 1, args.length);
        PrintStream err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush is on; the tests look for the scores in what lands here.
        System.setErr(new PrintStream(buf, true));
        try {
            program.run(all);
        } finally {
            // Restores stderr even when the program throws.
            System.setErr(err);
        }
        return buf.toString();
    }
}
