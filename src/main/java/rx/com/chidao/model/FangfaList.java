package rx.com.chidao.model;

/**
 * Read-only pair of name and url strings, both null when unfilled.
 */
public class FangfaList {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
