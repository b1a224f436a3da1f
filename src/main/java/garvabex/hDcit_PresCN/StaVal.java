/*
 * Holds shared constants: page and mode indexes, the help page HTML, SharedPreferences file and
 * key names, and dictionary field names. It also holds highlight and divider HTML, paired
 * page-size choices with their display strings, folder, file and tag names used when copying
 * dictionaries, screen labels, and menu item ids. Fields without final are plain public statics,
 * so any class can reassign them at run time.
 */
package garvabex.hDcit_PresCN;

public class StaVal{
	
	
	/**
	 * Page indexes 0 to 2 and the mode values 0 to 2 below are separate sets that reuse the same
	 * numbers.
	 */
	public static final int PAGE_TITLE_SKIM = 0;
    public static final int PAGE_SEARCH= 1;
    public static final int PAGE_CONTENT= 2;
    
    
     public static  final int EXHIBITION_MODE = 0;
     public static  final int QUERY_MODE = 1;
     public static  final int INCLUDE_QUERY_MODE = 2;

    
    /**
     * Sections are separated with <br>, which TrimHtmlTag would turn into blank lines if this text
     * were reduced to plain text.
     */
    public static String HELP_INFOMATION = 		"<CENTER> <font size=3 color=red>《讯词》软件使用帮助</font> </CENTER>" + 
    		"<br><FONT color=#990000>" + "功能概述：</FONT>" +
     		"<br>1，支持全文搜索，支持标题搜索，搜索速度快是本软件的主要特点（采用的是搜索引擎技术）。" +
			"<br>2， 支持多个关键词之间的逻辑搜索：在输入搜索框中，各个关键词之间用空格分隔。默认逻辑为AND搜索，如输入：”中国 特产“" +
			"（注意在进行实际搜索输入时不需输入引号），则可搜索得到所有包含”中国”和”特产”的词条。如设置为逻辑OR搜索时，则可" +
			"搜索得到所有包含”中国”或包含”特产”的词条。" +

     		"<br>3， 支持逻辑NOT搜索：只需在关键词前加”-“，如输入：”中国 -特产“（注意在进行实际搜索输入时不需输入引号），则可" +
			"搜索得到所有包含”中国”，但不包含”特产”的词条。" +

     		"<br>4，\t支持关键词高亮显示：在搜索结果中，各关键词均可高亮显示。" +
     		"<br>5，\t支持坡度搜索：只对中文有效。如搜索“中国”时（注意在进行实际搜索输入时不需输入引号），如坡度设置为0，则只能" +
			"搜索到含“中国”的词条；如坡度设置为1，则可搜索到含“中#国”和“中国”的词条；如坡度设置为2，则可搜索到含“中##国”，“中#国”和“中国”的词条；以此" +
			"类推。（注：#代表一个任意汉字）" +



 		   	"<br>6， 支持相似性搜索：只对英文有效。如搜索“right” （注意在进行实际搜索输入时不需输入引号），则可搜到“right”, “aright”, “bight”, “dight”, “fight”, “might” ……。" +
			"相似度可自行设置，从10%到100%。" +
			"<br>7，\t支持模糊替代搜索：也就是以问号“?” 代替任意一个字母，星号“*”代替任意几个字符进行搜索。" +
			"如搜索“go?d”（注意在进行实际搜索输入时不需输入引号），则搜到 ”good”, ”gold”, “gond” ……。如搜索“go*d” （注意在进行实际搜索输入时" +
			"不需输入引号），则可搜到 ”god”, “gonad”, “gourd”, “gourmand”, ……。" +


     		"<br>8，\t支持滑屏操作。" +

            "<br>9，\t可选择词库，词库默认放在/sdcard/Hdict/目录，可设置词库存放目录。" +
            "<br>10， 用户可自己制作词库，词库的文件格式为：1个文件夹，及其3个子文件。文件夹名即为词库名。" +



            "<br><br><FONT color=#990000>" + "安装的几点说明：</FONT>" +
            "<br>1， 讯词词库APK中已经包含有主程序APK。" +
            "<br>2，词库文件默认安装在/sdcard/Hdict/目录下。" +
            "<br>3，如果用户安装多个词库APK，为节约空间，可只保留其中一个APK，其余的可以卸载，不影响词库的使用。" +
            "<br>4，现在可以搜索了，当然你也可以先选择词库再搜索。" +
            "<br>";



    /**
     * Four breaks appended after displayed text leave empty space below the last line.
     */
    public static String  TAILBLANK 	    = "<br><br><br><br>";   //字符串尾部空行字符，用于附加到xml字符串文件尾部文字

    public static String  ERRORINFO 		= "没有此词，请换个搜索词试试！";   //错误指示字符
    public static String  LOAD_FINISHED = "完毕！";                                          //加载结束指示
    public static String  LOADING = "加载中……";                                          //加载中指示

    /**
     * Key strings for map-based rows; callers that put and get must use the same constant.
     */
    public static String  MAP_FIELD_A   	= "mapFieldA";          //主键字段
    public static String  MAP_FIELD_B   	= "mapFieldB";          //主键字段
    public static String  MAP_FIELD_C     = "mapFieldC";          //主键字段


    //Table_name
    public static String SP_TABLE = "mainsettings";



    //Key _name
    public static String SP_FONT_SIZE = "var_FontSize";
    /**
     * Settings are stored under these exact key strings, so changing a string orphans values
     * already saved under the old one.
     */
    public static String SP_START_DIR = "var_IniDir";
    public static String SP_PAGE_SIZE_POSITION = "var_PageSizePosition";            //每页条目数
    public static String SP_SKIM_PAGE_SIZE_POSITION = "var_GroupSizePosition";      //每组条目数
    public static String SP_DICT_POSITION = "var_dictPosition";                     //position
    /**
     * Splash writes the returned dictionary name under both this key and
     * SP_SKIM_DICT_Name_Default.
     */
    public static String SP_DICT_Name_Default = "var_dictNameDefault";              // String
    public static String SP_SKIM_DICT_POSITION = "var_SkimDictPosition";            //position        
    public static String SP_SKIM_DICT_Name_Default = "var_SkimDictNameDefault";     // String
    public static String SP_SEARCH_FIELD_POSITION = "var_SearchFieldPosition";      //position
    public static String SP_LOGIC_POSITION = "var_LogicPosition";                   //position

    public static String SP_SPLIT_POSITION = "var_SplitPosition";                   //position
    public static String SP_HIGHTLIGHT_POSITION = "var_HighlightPosition";          //position

    /**
     * Names of the title and content fields in a dictionary's index; they must match the names
     * used when the dictionary was built.
     */
    public static String DIC_TITLE_FIELD = "Fnam";          //主题字段
    public static String DIC_CONTENT_FIELD = "Fins";        //内容字段

    public static String FONT_KINGSOFT = "@font-face {font-family: 'Kingsoft Phonetic Plain';src: url('file:///android_asset/fonts/KingSoft.ttf');}";  //音标字体

    /**
     * Opens a span and leaves it unclosed, so whoever inserts it must add the closing tag.
     * MaskString uses the same color for text and background, so the enclosed word is drawn as a
     * solid block.
     */
    public static String HightlightString = "<span style=\"color:white; background-color:blueviolet\">";
    public static String MaskString = "<span style=\"color:blueviolet; background-color:blueviolet\">";
    /**
     * TrimHtmlTag replaces this exact text with a blank line, so edits here change both the drawn
     * divider and plain-text output.
     */
    public static String HrTag = "<HR align=right width=0 color=#DEB887 SIZE=0>";            //line for head
    /**
     * SkimPageSize and SkimPageSizeShow run in parallel with 11 entries each, the label at index i
     * naming the number at index i; edit both together.
     */
    public static int[]  SkimPageSize = {10,20,40,60,80,100,200,400,600,800,1000};      //分组数
	public static String[]  SkimPageSizeShow = {"10","20","40","60","80","100","200","400","600","800","1000"};


    /**
     * PageSize pairs with PageSizeShow the same way, but its values differ from SkimPageSize, for
     * example 80 at index 3 against 60.
     */
    public static int[]  PageSize = {10,20,40,80,100,200,400,600,800,1000,10000};      //每页条目数
	public static String[]  PageSizeShow = {"10","20","40","80","100","200","400","600","800","1000","10000"};

	public static final  int DICT_POSITION_NULL = 100000;

    /**
     * Split and Highlight each hold three option labels shown in their selection lists.
     */
    public static String[] Split = {"不显示分割线","显示分割线","显示双分割线"};
	public static String[]  Highlight = {"查询词无变化","高亮查询词","遮盖查询词"};

	// 词典所在根目录
	public static String HdictDir = "/sdcard/Hdict/";
	
	// 从assets拷贝到SDcard中的目录
	public static String CopDir  = "copdir";

	// 转换后的主词典目录
	public static String SplDic  = "spldic";
	
	// 拷贝信息文件名
	public static String CopInfoFile = "copinfo.txt";
	
	// 元数据文件中的标签
	public static String CopyFileTag  = "<CopyFile>";
	/**
	 * These markers are compared as text with the content of the copy-info file.
	 */
	public static String MergeFileTag  = "<MergeFile>";
	public static String MainDicTag   = "<MainDic>";
	/**
	 * Escaped because String.split takes a regex; a bare "|" matches the empty string and would
	 * split between every character.
	 */
	public static String SplitTag     = "\\|";           //拆分词库压缩包的分割标示字符
	
	// 合并文件前缀名
	public static String MergeFileBaseName = "merge";
		
	/**
	 * Splash skips saving the default dictionary when the transfer returns this name.
	 */
	public static String NullDicName = "NullDicName";
	public static String MainDicIsOk = "ok";
	public static String MainDicIsNo = "no";
	public static String SkimSeleGroup = "选择分组";
	public static String SkimNextGroup = "下一组";
	public static String SkimPreGroup = "上一组";
	/**
	 * These group labels begin with the same character as SecondLineStartLabelDoubleVerticalLine.
	 */
	public static String SkimGroup = "‖单击进入第";
	public static String SkimGroupByHand = "‖单击选择分组，当前为第";

	//第二行的行首标记
	public static String SecondLineStartLabelDoubleGreater   = ">>";
	public static String SecondLineStartLabelDoubleVerticalLine  = "‖";

	/**
	 * Title and message of the progress dialog shown by Splash during the transfer.
	 */
	public static  String TipTransferDicPDTitle = "正在初始化词典…";
	public static  String TipTransferDicPDContent = "仅初次运行时可能需要几分钟，下次运行不需初始化";

    public static  String FloatScreen = "浮窗模式";
    public static  String SeparatedScreen = "分屏模式";
	
    /**
     * Options-menu ids take the values 0 to 9, 11 to 14, and 21 and 22, with no two equal within
     * this set.
     */
    public static final  int MENU_HELP = 0;
    public static final  int MENU_ABOUT = 1;    
    public static final  int MENU_EXIT = 2;
    public static final  int MENU_SETTING = 3;
    public static final  int MENU_ALLITEMS = 4;
    public static final  int MENU_HR = 5;
    public static final  int MENU_ORIGINAL = 6;
    public static final  int MENU_NEXTSKIMITEM = 7;
    public static final  int MENU_Share = 8;
    public static final  int MENU_Advertise = 9;

    public static final int MENU_TEST1 = 11;
    public static final int MENU_TEST2 = 12;
    public static final int MENU_TEST3 = 13;
    public static final int MENU_TEST4 = 14;

    public static final int MENU_FloatScreen =    22;   // 激活浮窗
    public static final int MENU_SeparatedScreen =    21;   // 激活分屏

    /**
     * These reuse 0 and 1, the same values as MENU_HELP and MENU_ABOUT, so the two sets cannot
     * share one menu.
     */
    public static final int Setting_Menu_Restore = 0;
    public static final int Setting_Menu_Canceal = 1;

    public static final String AdvertismentID="YOUR_AD_PUBLISHER_ID";

}
