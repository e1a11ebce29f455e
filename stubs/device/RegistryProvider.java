package device;

/**
 * Stand-in for the reader device's registry provider
 * (content://com.bn.provider.devicemanagerprovider/registry): rows of name and value.
 */
public class RegistryProvider extends TableProvider {

    public static final String AUTHORITY = "com.bn.provider.devicemanagerprovider";

    public RegistryProvider() {
        super("registry", "CREATE TABLE registry (_id INTEGER PRIMARY KEY, name TEXT UNIQUE, value TEXT)");
    }
}
