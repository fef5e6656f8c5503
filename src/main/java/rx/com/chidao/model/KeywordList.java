package rx.com.chidao.model;

import java.io.Serializable;

/**
 * Serializable holder of a single name string, which is null when unfilled.
 */
public class KeywordList implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
