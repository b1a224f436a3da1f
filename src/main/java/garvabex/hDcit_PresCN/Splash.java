/*
 * Shows a progress dialog and copies the bundled dictionary to external storage on a worker thread
 * via TransferDictionary.transferAssetsToSdcard. When the copy returns, the worker posts an empty
 * message, and the handler continues on the main thread. The handler rescans the dictionary root
 * and saves the returned name as the default dictionary. It then opens either the settings tab or
 * the query screen and finishes this activity. mainDic and pd are written before the message is
 * sent and read in the handler, which orders the two threads.
 */
package garvabex.hDcit_PresCN;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

public class Splash extends Activity {
			
	/**
	 * Set on the worker thread and read only in handleMessage, after sendEmptyMessage has ordered
	 * the two threads.
	 */
	private String mainDic;
	private ProgressDialog pd;
    /**
     * Replaced wholesale in handleMessage by a fresh scan, so the initial empty list is never used
     * for navigation.
     */
    private ArrayList<String>  listDictionary=new ArrayList<String>();		//仅存有库文件的文件夹列表
   
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processTransferFilesThread();
    }  
	

	
	private void processTransferFilesThread(){
		// The dialog stays up until handleMessage dismisses it after the next activity has been
		// started.
		pd = ProgressDialog.show(this, StaVal.TipTransferDicPDTitle, StaVal.TipTransferDicPDContent); 			
		new Thread(){            
			
			public void run(){             
				mainDic = TransferDictionary.transferAssetsToSdcard( getApplicationContext() );
				
				// 采用Handler耗时处理，关闭对话框               
				handler.sendEmptyMessage( 0 );            
			}         
		}.start(); 		
	}	
	
	/**
	 * Created during construction on the main thread, so the no-argument Handler binds to the main
	 * looper and handleMessage may touch the UI.
	 */
	private Handler handler = new Handler() {  	

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The scan runs after the transfer, so folders copied just now are counted.
			listDictionary = StaMethod.getDictionaryList( StaVal.HdictDir );	
			
            //有默认词典时保存设置并提示
			if (mainDic != StaVal.NullDicName) {
				saveSettingsParameter();				
				Toast.makeText(getApplicationContext(), mainDic, Toast.LENGTH_SHORT).show();
			} 			
			
			//跳转语句
			Intent mainIntent;
			// With no folder containing segments under the dictionary root, the user goes to the
			// settings tab; otherwise straight to the query screen.
			if ((listDictionary == null || listDictionary.size() == 0)) {
				mainIntent = new Intent(Splash.this, Act_SetTab.class);
			} else {
				mainIntent = new Intent(Splash.this, ActQuery.class);
			}
			
			startActivity(mainIntent);
			pd.dismiss();  
			// finish removes the splash from the back stack, so Back from the next screen does not
			// return here.
			finish();
		}
	};
	
	/**
	 * Writes the same name under both default-dictionary keys; commit writes synchronously before
	 * returning.
	 */
	private void saveSettingsParameter() {
        SharedPreferences obj_SP_Writer = getSharedPreferences(StaVal.SP_TABLE,MODE_PRIVATE);      //SP 用户本地数据保存设置的保存SharedPreferences
        SharedPreferences.Editor obj_Editor = obj_SP_Writer.edit();
        obj_Editor.putString(StaVal.SP_DICT_Name_Default,mainDic);
        obj_Editor.putString(StaVal.SP_SKIM_DICT_Name_Default,mainDic);
        obj_Editor.commit();  
    }

}
