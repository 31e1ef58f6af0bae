/*
 * Returns fixed base urls for two services, chosen by one static environment number shared by the
 * whole process; both getters use the same cases.
 */
package unnamed;

public class EnvUrls {

    // 2 selects the -sg hosts, 3 the -va hosts, anything else no host
    public static int environment = 255;


    /**
     * Until this runs, the default 255 matches no case and both getters return an empty string.
     */
    public synchronized static void setEnvironment(int env) {
        environment = env;
    }

    public static String getSdfpUrl() {
        String url = "";

        switch (environment) {
            case 2:
                url= "https://sdfp-sg.byteoversea.com";
                break;
            case 3:
                url = "https://sdfp-va.byteoversea.com";
                break;
        }
        return url;
    }

    public static String getBaseUrl() {
        String url = "";

        switch (environment) {
            case 2:
                url= "https://bds-sg.byteoversea.com";
                break;
            case 3:
                url = "https://bds-va.byteoversea.com";
                break;
        }
        return url;
    }
}
