package rx.com.chidao.Diy;

import android.content.Context;

import com.cd.openlib.common.view.dialog.ChoiceListDialog;

import java.util.Arrays;

/**
 * Asks whether the new avatar comes from the camera or the album. A tap on either row, or on
 * cancel, closes the dialog.
 */
public class ChosePhotoDialog extends ChoiceListDialog {

    public interface ChosePhotoClick {
        void onPhotographClick();

        void onAlbumClick();
    }

    private ChosePhotoClick chosePhotoClick;

    public ChosePhotoDialog(Context context) {
        super(context, Arrays.asList("拍照", "从相册中选择"));
        setOnChoiceListItemClickListener(position -> {
            if (chosePhotoClick == null) {
                return;
            }
            if (position == 0) {
                chosePhotoClick.onPhotographClick();
            } else {
                chosePhotoClick.onAlbumClick();
            }
        });
    }

    public void setChosePhotoClick(ChosePhotoClick chosePhotoClick) {
        this.chosePhotoClick = chosePhotoClick;
    }
}
