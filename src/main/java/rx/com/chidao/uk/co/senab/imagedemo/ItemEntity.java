package rx.com.chidao.uk.co.senab.imagedemo;

import java.util.ArrayList;

/**
 * One block of post images for ListItemAdapter: the image URLs, how many go in a row, the width
 * of each image in px and the gap between images in px. The three texts (avatar, title,
 * content) are not kept: every caller passes them empty and the adapter shows only images.
 */
public class ItemEntity {
    private int numColumns;
    private int imageWidth;
    private int spacing;
    private ArrayList<String> imageUrls;

    public ItemEntity(String avatar, String title, String content, int numColumns, int imageWidth,
                      int spacing, ArrayList<String> imageUrls) {
        this.numColumns = numColumns;
        this.imageWidth = imageWidth;
        this.spacing = spacing;
        this.imageUrls = imageUrls;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getSpacing() {
        return spacing;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }
}
