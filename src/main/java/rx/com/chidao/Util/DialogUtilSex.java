package rx.com.chidao.Util;

/**
 * 性别选择对话框：与 DialogUtils 相同（showItemSelectDialog 继承自它）。
 */
public class DialogUtilSex extends DialogUtils {
}
