package rx.com.chidao.model;

/**
 * Holds a name, an int count and a colorValue string, each read through a getter; colorValue is
 * kept as text and not parsed here.
 */
public class FenxiList {

    private String name;
    private int count;
    private String colorValue;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getColorValue() {
        return colorValue;
    }
}
