/*
 * Copies dictionary data bundled in the app's assets out to the directory named by
 * StaVal.HdictDir. transferAssetsToSdcard scans the asset root for folders whose names start with
 * StaVal.CopDir and reads each folder's info list with readTxtToList. It then follows the list's
 * tagged lines: split files are joined with mergeFiles, single files are copied with
 * copyAssetFile, and a main-dictionary line chooses the name that is returned. A target folder
 * that already exists is skipped, so each folder is copied at most once across runs.
 */
package garvabex.hDcit_PresCN;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

public class TransferDictionary 
{
	/**
	 * Joins split asset parts into outFile by reading inputDir + MergeFileBaseName + index for
	 * index 1 through splitedFileCount, in order; for example, a count of 3 appends the parts
	 * ending in 1, 2 and 3. If outFile already exists nothing is written, and a count of 0 leaves
	 * an empty file. An IOException, such as a missing part, propagates to the caller.
	 */
	public static void mergeFiles(Context c, String inputDir, int splitedFileCount, String outFile) throws IOException
	{
		File destFile = new File(outFile);
		
		if(!destFile.exists())
		{
			OutputStream out = new FileOutputStream(outFile);
		    byte[] buffer = new byte[1024];

		    int readLen = 0;
		    
		    for (int i = 0; i < splitedFileCount; ++i)
		    {
		      
		        InputStream in = c.getAssets().open(inputDir + StaVal.MergeFileBaseName + Integer.toString(i+1));

		        // Copies each part in 1024-byte chunks and writes only the readLen bytes actually
		        // read.
		        while ((readLen = in.read(buffer)) != -1) 
		        {
		            out.write(buffer, 0, readLen);
		        }
		        out.flush();
		        in.close();
		    }
		    out.close();
		}
	}
	
	/**
	 * Returns the first info line of the last folder processed whose main-dictionary flag equals
	 * MainDicIsOk. If no folder qualifies or an IOException ends the scan, it returns NullDicName.
	 * Folders whose target already exists are skipped before their flag is read.
	 */
	public static String transferAssetsToSdcard(Context c)
	{
		String retMainDic = StaVal.NullDicName;
		
        AssetManager aManager = c.getAssets();
        String[] rootFileListInAssets;
        try 
        {
        	rootFileListInAssets = aManager.list("");
        	
        	File hdictDir = new File(StaVal.HdictDir);
        	
        	if (!hdictDir.exists())
            {
                // mkdir creates only the last path segment, so the parent of HdictDir must already
                // exist.
                hdictDir.mkdir();
            }
        	
        	for(int i = 0; i < rootFileListInAssets.length; ++i)
        	{
        		if( rootFileListInAssets[i].startsWith(StaVal.CopDir) == false)
        		{
        			continue;
        		}
        		        		
        		String copdirInAssets = rootFileListInAssets[i] + "/";
        		
    			// A null list, which comes from an unreadable info file, or an empty list skips
    			// the folder.
    			ArrayList<String> copInfoList = readTxtToList(c, copdirInAssets + StaVal.CopInfoFile);
                
                if (copInfoList == null || copInfoList.isEmpty())
                {
                	continue;
                }
                
                // The first entry names the target subfolder; every later entry is an instruction
                // that starts with a tag and is split on StaVal.SplitTag.
                String copdirInSdcard = copInfoList.get(0) + "/";
                File outDir = new File(StaVal.HdictDir + copdirInSdcard);
                
                // An existing target folder is treated as already filled, so all of its
                // instructions are skipped.
                if (!outDir.exists())
                {
                    outDir.mkdir();
                }
                else
                {
                	continue;
                }
                
                for(int j = 1; j < copInfoList.size(); ++j)
                {
                	if(copInfoList.get(j).startsWith(StaVal.MergeFileTag))
    				{
                		String[] infos = copInfoList.get(j).split(StaVal.SplitTag);
                		// [1] directory of the split parts in assets, [2] merged file name
                		String mergeDirInAssets =  copdirInAssets + infos[1] + "/";
                		                		       
                		// The part count is the number of entries listed in the split-part
                		// directory, so that directory must hold only the numbered parts, numbered
                		// from 1 without gaps.
                		int spliteDicCount = c.getAssets().list(copdirInAssets + infos[1]).length;
                		
                		String mergeFullFileNameInSdcard =  StaVal.HdictDir + copdirInSdcard + infos[2];
                		                		
                		mergeFiles(c, mergeDirInAssets, spliteDicCount, mergeFullFileNameInSdcard);
    				}
                	else if(copInfoList.get(j).startsWith(StaVal.CopyFileTag))
    				{
                		String[] infos = copInfoList.get(j).split(StaVal.SplitTag);
                		// [1] source file in assets, [2] target file name
                		
                		copyAssetFile(c, copdirInAssets + infos[1], StaVal.HdictDir + copdirInSdcard + infos[2]);
    				}
                	else if(copInfoList.get(j).startsWith(StaVal.MainDicTag))
    				{
                		String[] infos = copInfoList.get(j).split(StaVal.SplitTag);
                		// [1] main dictionary flag
                		if(infos[1].equals(StaVal.MainDicIsOk))
                		{
                			// A later flagged folder overwrites the name chosen by an earlier one.
                			retMainDic = copInfoList.get(0);
                		}                			
                	}                		
        		}
        	}
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        
        return retMainDic;
	}
	
	/**
	 * Builds amount names numbered from 1; for example, fileName "dic", extentName "dat" and
	 * amount 2 give dic1.dat and dic2.dat. An amount of zero or less gives an empty list.
	 */
	public static ArrayList<String> makeFileNameList(String fileName, String extentName, int amount)
	{
	    ArrayList<String> fileList = new ArrayList<String>();

	    for (int i = 0; i < amount; i++) 
	    {
	        String fullFileName = fileName + Integer.toString(i + 1) + "." + extentName;
	        fileList.add(fullFileName);
	    }
	    
	    return fileList;
	}
	
	/**
	 * Replaces any existing outFileName with the asset's bytes. Any exception is printed and
	 * swallowed, so the caller cannot tell that a copy failed.
	 */
	public static void copyAssetFile(Context mContext, String inputFileName, String outFileName)
	{
	    try 
	    {
	    	InputStream myInput = mContext.getAssets().open(inputFileName);
			
			File file = new File(outFileName);
			
			if(file.exists())
			{
				file.delete();
			}
			file.createNewFile();
			
			OutputStream myOutput = new FileOutputStream(file);
			
			byte[] buffer = new byte[1024];
			// The first read happens before the loop, and copying continues until read returns a
			// count of zero or less; end of stream returns -1.
			int length = myInput.read(buffer);
			
			while ( length > 0) 
			{
				myOutput.write(buffer, 0, length);
			    length = myInput.read(buffer);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();
		} 
	    catch (Exception e) 
	    {
            e.printStackTrace();
        }
	}
		
	/**
	 * Reads a UTF-8 text asset line by line, trimming each line. Any exception makes it return
	 * null instead of a partial list, while an empty file gives an empty list.
	 */
	public static ArrayList<String> readTxtToList(Context c, String fileName)
	{
	    ArrayList<String> list = new ArrayList<String>();
	    try 
	    {
            String line;
            InputStreamReader inputReader = new InputStreamReader(c.getAssets().open(fileName), "UTF-8");//直接读取assets目录下的文本
            BufferedReader bufReader = new BufferedReader(inputReader);
            while ((line = bufReader.readLine()) != null) 
            {
                    list.add(line.trim());
            }
            bufReader.close();
	    } 
	    catch (Exception e) 
	    {
            list = null;
	    }
	    
	    return list;
	}
	
}
