/*
 * Static helpers shared by the screens: int/boolean conversion, literal substring replacement,
 * stripping HTML to plain text, hiding a WebView's zoom buttons, and listing dictionary folders. A
 * dictionary folder is a subdirectory that holds a segments entry. getDictionaryArray wraps
 * getDictionaryList, so both apply the same folder test.
 */
package garvabex.hDcit_PresCN;

import android.view.View;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StaMethod {

    public static boolean getBoolFromInt(int intPara) {
        return intPara != 0;
    }

    public static int getIntFromBool(boolean boolPara) {
        return boolPara ? 1 : 0;
    }

    /**
     * brief 不支持正则替换，如$
     */
    public static String replace(String strSource, String strFrom,
                                 String strTo) {
        if (strSource == null) {
            return null;
        }
        int i = 0;
        // A null source returns null, and a source with no match comes back unchanged. Otherwise
        // every literal occurrence is copied across once.
        if ((i = strSource.indexOf(strFrom, i)) >= 0) {
            char[] cSrc = strSource.toCharArray();
            char[] cTo = strTo.toCharArray();
            int len = strFrom.length();
            StringBuffer buf = new StringBuffer(cSrc.length);
            buf.append(cSrc, 0, i).append(cTo);
            i += len;
            int j = i;
            // 替换全部符合的字符
            while ((i = strSource.indexOf(strFrom, i)) > 0) {
                buf.append(cSrc, j, i - j).append(cTo);
                i += len;
                j = i;
            }
            buf.append(cSrc, j, cSrc.length - j);
            strSource = buf.toString();
        }
        return strSource;
    }

    public static String TrimHtmlTag(String htmlText) {

        String nextLineTag = "\n\n";
        // Line-break and rule tags become blank lines before the generic strip below; done
        // afterwards, they would be deleted with no break left.
        String trimedString = htmlText.replaceAll("(<br>|<Br>|<BR>|<hr>|<Hr>|<HR>)", nextLineTag); //先将换行的格式替换
        // HrTag is replaced by exact text, so it must match the rule tag built from StaVal
        // character for character.
        trimedString = trimedString.replaceAll(StaVal.HrTag, nextLineTag);//先将换行的格式替换
        // The reluctant .+? ends each match at the first >, so "a<br>b<i>c</i>" becomes "a\n\nbc"
        // instead of losing everything between the first < and last >.
        Pattern pattern = Pattern.compile("<.+?>", Pattern.DOTALL);      //DOTALL 使 . 也匹配换行，去掉跨行的标签
        Matcher matcher = pattern.matcher(trimedString);
        trimedString = matcher.replaceAll("");

        return trimedString;
    }


    //隐藏webview放大镜图形
    public static void setZoomControlGone(View view) {
        Class classType;
        Field field;

        try {
            classType = WebView.class;
            // Looks up the private zoom-controller field by name. If this field is absent on a
            // platform release, NoSuchFieldException is printed and the view is left unchanged.
            field = classType.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                // Installs a controller whose zoom controls are GONE into this view's field. The
                // view must be a WebView, or set throws IllegalArgumentException, which is printed
                // and swallowed.
                field.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    //获取给定目录下所有含 segments 子目录的词典文件夹名
    public static ArrayList<String> getDictionaryList(String startDir) {

        ArrayList<String> listDictionary = new ArrayList<String>();
        File obj_file = new File(startDir);
        // list() returns null when the path is missing or not a readable directory, and the caller
        // then gets an empty list.
        String[] arr_FileAndDir = obj_file.list();
        if (arr_FileAndDir == null) {
            return listDictionary;
        }
        for (int i = 0; i < arr_FileAndDir.length; i++) {
            // Names are appended straight to startDir, so startDir must end with a separator, as
            // HdictDir does.
            File temFile = new File(startDir + arr_FileAndDir[i]);
            if (temFile.isDirectory() & new File(startDir + arr_FileAndDir[i] + "/segments").exists()) {
                listDictionary.add(arr_FileAndDir[i]);
            }
        }

        return listDictionary;
    }


    /**
     * Same folders as getDictionaryList, in the same order, as an array; zero folders give a
     * zero-length array.
     */
    public static String[] getDictionaryArray(String startDir) {
        ArrayList<String> listDictionary = getDictionaryList(startDir);

        String[] arr = new String[listDictionary.size()];
        arr = listDictionary.toArray(arr);
        return arr;
    }

}
