package mill.common;

import java.util.HashMap;

/** Command-line parameters of the form --name=value. */
public class Parameters {

    /**
     * Static, so a single set of parameters is shared by every caller.
     */
    private static HashMap<String, String> mValues = new HashMap<String, String>();

    /** Replaces the parameters read before. Any argument of another form is rejected. */
    public static void read(String[] args) {
        // A new map, so names from an earlier read are gone.
        mValues = new HashMap<String, String>();
        for (int i = 0; i < args.length; ++i) {
            int equals = args[i].indexOf('=');
            // equals < 3 rejects an empty name, since "--=x" has its '=' at position 2.
            if (!args[i].startsWith("--") || equals < 3)
                throw new RuntimeException("Invalid parameter: " + args[i]);
            // Split at the first '=', so "--model=a=b" gives model "a=b"; a repeated name keeps
            // the last value.
            mValues.put(args[i].substring(2, equals), args[i].substring(equals + 1));
        }
    }

    /** Each getter returns null for a parameter that was not given. */
    public static String getString(String name) {
        return mValues.get(name);
    }

    public static Integer getInteger(String name) {
        String value = mValues.get(name);
        // Integer.valueOf throws NumberFormatException on text that is not an integer.
        return value == null ? null : Integer.valueOf(value);
    }

    public static Double getDouble(String name) {
        String value = mValues.get(name);
        return value == null ? null : Double.valueOf(value);
    }

    public static Boolean getBoolean(String name) {
        String value = mValues.get(name);
        // Boolean.valueOf gives false for anything but "true", ignoring case.
        return value == null ? null : Boolean.valueOf(value);
    }
}
