package rx.com.chidao.model;

/**
 * Holds a single name string, read through getName and null when unfilled.
 */
public class ZhuantiList {

    private String name;

    public String getName() {
        return name;
    }
}
