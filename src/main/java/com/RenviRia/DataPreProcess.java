/*
 * Bridges Java bitmaps and a native library. Pixels are packed into 3-byte B, G, R buffers, handed
 * to native routines, and turned back into opaque ARGB bitmaps by converByteToColor. BmpData does
 * this round trip through MyBmpProcess. AnayDecodeData first derives a padded crop box from corner
 * points in RData and parses a block table from the string AppManager supplies, then calls
 * JudgeDCodeData and builds a bitmap only when the returned string is long enough. The static
 * initializer loads the native library at class initialization, before any native method can run.
 */
package com.RenviRia;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.fenvivel.aiyiapp.activity.CaptureActivity;
import com.fenvivel.aiyiapp.qrcode.constanst.AppManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DataPreProcess {
	/**
	 * Turns a signed byte into its unsigned value 0..255 by combining its high and low nibbles;
	 * e.g. (byte)0xF3 is -13, whose high nibble masks to 15 and low nibble to 3, giving 15*16+3 =
	 * 243.
	 */
	public static int convertByteToInt(byte data) 
	{
	    int heightBit = (int) ((data >> 4) & 0x0F);
	    int lowBit = (int) (0x0F & data);
	    return heightBit*16 + lowBit;
	}

	/**
	 * Reads the buffer as 3-byte pixels in B, G, R order and packs each into an opaque ARGB int;
	 * an empty array returns null. When the length is not a multiple of 3, the leftover 1 or 2
	 * bytes are never read and one extra opaque black pixel ends the array: 7 bytes give 3 colors,
	 * two from bytes 0..5 and black last.
	 */
	public static int[] converByteToColor(byte[] data) 
	{
	    int size = data.length;
	    if (size == 0)
	    {
	        return null;
	    }
	      int remain;   
	    remain = size % 3 ;
	    int newsize;
	    if (remain!=0)
	    	newsize = size / 3 + 1;
	    else
	    	newsize = size / 3;
	    int[] color = new int[newsize];
	    int a, r, g, b;
	    int index;
	    if (remain != 0)
	    {
		    for(index=0;index<color.length-1;index++)
		    {
		    	r = convertByteToInt(data[index*3+2]);
		    	g = convertByteToInt(data[index*3+1]);
		    	b = convertByteToInt(data[index*3]);
		    	// Alpha is forced to 0xff because the buffer carries no alpha byte.
		    	a = 0xff;
		    	color[index] = a<<24|r << 16 | g << 8 | b;
		    }
	    	color[color.length-1] = 0xff<<24|0<<16|0<<8|0;
	    }
	    else
	    {  
		    for(index=0;index<color.length;index++)
		    {
		    	// bytes are stored in B, G, R order
		    	r = convertByteToInt(data[index*3+2]);
		    	g = convertByteToInt(data[index*3+1]);
		    	b = convertByteToInt(data[index*3]);
		    	a = 0xff;
		    	color[index] = a<<24|r << 16 | g << 8 | b;
		    }
	    }

	    return color;
	}

	public DataPreProcess(CaptureActivity activity){
		this.activity=activity;
	}

	public DataPreProcess() {
		activity=null;
	}

	private final CaptureActivity activity;

	/**
	 * BmpData passes InData as width*height*3 bytes in B, G, R order and sizes OutData from
	 * FlagOfSize and the block size before the call.
	 */
	public native boolean MyBmpProcess (byte[] InData,int width, int height,int BlockWidth,int BlockHeight,boolean FlagOfSize,
													byte[] OutData);
	public native String MyHttpData();
	public native String MyHostData();
    public native String MyUSBCodeData();
	public native String MyAppVersion();
	public native String UpdataMsgHttp();
    /**
     * Called only from AnayDecodeData, which treats a returned string of at least 80 characters as
     * success and a shorter one as an error code.
     */
    public native String JudgeDCodeData( int[] RData,int bEr,byte[]  Dst_3ByteData,byte[] Bmp_3ByteData,int preWidth, int preHeight, int prePosX, int prePosY,
                                        int BlockWidth, int BlockHeight,byte[] Dst_4byteData,int datanum,
                                        int [] cx, int [] cy,int [] left,int [] top,int [] right,int appbuffersize,
                                        int preRWidth, int preRHeight);
	public native String URLParam (byte[]  IN_AppBuffer,byte[]  OUT_AppBuffer,byte[] ZZCodeData,byte[] AppData,int CodeWidth,int CodeHeight,
			int AppWidth,int AppHeight);
	public native String URLQRCheck ();
	public native String GetAQYOne ();
	public native String GetAQYTwo ();
	public native String URLCheckApp ();
	public native String URLBase ();
	public native String DESString ();
	public native String Key1 ();
	public native String Key2 ();

	static {
        // Runs once when the class is initialized; if the library can't be loaded,
        // System.loadLibrary throws UnsatisfiedLinkError and no method here can be used.
        System.loadLibrary("MyDataProcess");
	}
	
	/**
	 * Writes the bytes to a file in the zznew folder under external storage, replacing any file of
	 * that name. The folder is not created here, so if it is missing the FileNotFoundException is
	 * only printed and nothing is written. Write errors are printed the same way, and the finally
	 * block closes the stream in either case.
	 */
	public void writeSDFile(String fileName,byte[] fileContent){
		File new_dir = new File(Environment.getExternalStorageDirectory(),"zznew");
		File file = new File(new_dir, fileName);
		try{
			FileOutputStream outs = new FileOutputStream(file);
			try {
				outs.write(fileContent);
			} finally {
				outs.close();
			}
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Packs the bitmap into B, G, R bytes, lets MyBmpProcess fill a result buffer and rebuilds a
	 * bitmap from it. With FlagOfSize the result keeps the source size; otherwise it is
	 * (BlockWidth+40) x (BlockHeight+40), so a 100x60 block gives a 140x100 bitmap.
	 */
	public Bitmap BmpData(Bitmap TabBitMap,int BlockWidth,int BlockHeight,boolean FlagOfSize)
	{
		int width , height ,length;
		width = TabBitMap.getWidth();
		height = TabBitMap.getHeight();
		length = width * height;
		int pixels[] = new int[length];
		TabBitMap.getPixels(pixels, 0, width, 0, 0, width, height);
		byte BmpData[] = new byte[length * 3];
		int i, j, k;
		int p;
		k = 0;
		for(i=0;i<height;i++)
		{
			for(j=0;j<width;j++)
			{
				p = i*width+j;
				// Low byte first: blue, then green, then red, with alpha dropped. This is the
				// order converByteToColor expects when reading the buffer back.
				BmpData[k++]=(byte)(pixels[p]&0xff);
				BmpData[k++]=(byte)((pixels[p]>>8)&0xff);
				BmpData[k++]=(byte)((pixels[p]>>16)&0xff);
			}
		}
		int resultwidth,resultheight;
		if (FlagOfSize)
		{
			resultwidth = width; resultheight = height;
		}
		else
		{
			resultwidth = BlockWidth + 40; resultheight = BlockHeight + 40;
		}
		// Sized exactly width*height*3, so converByteToColor yields width*height colors, the count
		// createBitmap needs for these bounds.
		byte BmpResultData[] = new byte[(resultwidth) * resultheight * 3];

        MyBmpProcess( BmpData, width, height, BlockWidth, BlockHeight, FlagOfSize, BmpResultData);
		int[] color = converByteToColor(BmpResultData);

		Bitmap resultTabBitMap = Bitmap.createBitmap(color, resultwidth, resultheight, Bitmap.Config.ARGB_8888);
		return resultTabBitMap;
	}
	/**
	 * Crops a region around the corner points in RData and asks JudgeDCodeData to decode it. The
	 * outcome is collected in a DataClass: Ret 1 with a result bitmap on success, or Ret 0
	 * otherwise, with ErData set on the error paths.
	 */
	public DataClass AnayDecodeData(int[] RData,
                                    byte[] Dst_4byteData,
                                    Bitmap TabBitMap,int preRWidth, int preRHeight)
	{
        // RData[11..18] holds the corner points: odd indices are x, even indices are y
        int minX = 11, minY = 12, maxX = 11, maxY = 12;
        // Tracks the indices of the extremes rather than their values. Starting from 11 and 12 and
        // scanning 13..18 covers all four points.
        for (int n = 13; n < 19; n++)
        {
            if (n % 2 == 0)
            {
                if (RData[minY] > RData[n])
                    minY = n;
                if (RData[maxY] < RData[n])
                    maxY = n;
            }
            if (n % 2 == 1)
            {
                if (RData[minX] > RData[n])
                    minX = n;
                if (RData[maxX] < RData[n])
                    maxX = n;
            }
        }
        // Pads the box by 12 pixels on every side, hence +24 on each size; e.g. x from 100 to 299
        // gives left 88 and width 200+24 = 224.
        int left = RData[minX] - 12;
        int top  = RData[minY] - 12;
        int BlockWidth = RData[maxX] - RData[minX] + 1 +24 ;
        int BlockHeight = RData[maxY] - RData[minY] + 1 +24;
        // Rounds each size down to a multiple of 4, so 225 becomes 224. The clamps below run
        // afterwards, so a clamped size need not stay a multiple of 4.
        if ( BlockWidth%4!=0)
            BlockWidth = BlockWidth- BlockWidth%4;
        if ( BlockHeight%4!=0)
            BlockHeight = BlockHeight - BlockHeight%4;
        if ( top + BlockHeight > TabBitMap.getHeight() )
            BlockHeight =  (TabBitMap.getHeight() - top);
		// Moves the box at least one pixel in from the top and left edges; the later clamps also
		// keep one pixel clear of the right and bottom edges.
		if (top<=0)
			top=1;
		if (left<=0)
			left=1;
		if ( left + BlockWidth  > TabBitMap.getWidth())
			BlockWidth = TabBitMap.getWidth() - left -1;
		if ( top + BlockHeight > TabBitMap.getHeight() )
			BlockHeight = TabBitMap.getHeight() - top - 1;

		DataClass ret = new DataClass();
        int width , height ,length;
        width = TabBitMap.getWidth();
        height = TabBitMap.getHeight();
        length = width * height;
        int pixels[] = new int[length];
        TabBitMap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Same B, G, R packing as in BmpData, covering the whole bitmap rather than only the crop.
        byte Bmp_3byteData[] = new byte[length * 3];
        int i, j, k;
        int p;
        k = 0;
        for(i=0;i<height;i++)
        {
            for(j=0;j<width;j++)
            {
                p = i*width+j;
                Bmp_3byteData[k++]=(byte)(pixels[p]&0xff);
                Bmp_3byteData[k++]=(byte)((pixels[p]>>8)&0xff);
                Bmp_3byteData[k++]=(byte)((pixels[p]>>16)&0xff);
            }
        }


        // Output buffer for the cropped block, turned into a bitmap only when the native reply
        // counts as success.
        byte Dst_3byteData[] = new byte[BlockWidth*BlockHeight*3];
        String strcodedata;
        // Expected layout: a count, then that many records of five ';'-terminated integers (row,
        // block width, block height, x, y). E.g. "1;3;10;12;5;6;" gives count 1 and one record 3,
        // 10, 12, 5, 6.
        strcodedata = AppManager.getAppManager().GetUSBCodeData();
        int idx1 = 0,idx2 = 0;
        idx2 = strcodedata.indexOf(";", idx1);
        // Without any ';' the string holds no count, so the method returns at once with ErData -1,
        // Ret 0 and no reply string.
        if ( idx2==-1 )
        {
            ret.setErData(-1);
            ret.setRet(0);
            ret.setStrRet(null);
            return ret;
        }
        String strvdata = strcodedata.substring(idx1,idx2);
        String codedata = strcodedata.substring(idx2+1,strcodedata.length());
        int tempdatanum = Integer.parseInt(strvdata);
        int [] RowNo  = new int[tempdatanum];
        int [] BlockW = new int[tempdatanum];
        int [] BlockH = new int[tempdatanum];
        int [] PosX = new int[tempdatanum];
        int [] PosY = new int[tempdatanum];

        for ( k = 0;k<RowNo.length;k++)
        {
            // Each field is cut at the next ';' and removed from codedata, so the string shrinks
            // as the records are read and every field must end with ';'.
            idx1 = 0;idx2 = 0; String strp;
            idx2 = codedata.indexOf(";", idx1);
            strp = codedata.substring(idx1,idx2);
            codedata = codedata.substring(idx2+1,codedata.length());
            RowNo[k] = Integer.parseInt(strp);

            idx1 = 0;idx2 = 0;
            idx2 = codedata.indexOf(";", idx1);
            strp = codedata.substring(idx1,idx2);
            codedata = codedata.substring(idx2+1,codedata.length());
            BlockW[k] = Integer.parseInt(strp);

            idx1 = 0;idx2 = 0;
            idx2 = codedata.indexOf(";", idx1);
            strp = codedata.substring(idx1,idx2);
            codedata = codedata.substring(idx2+1,codedata.length());
            BlockH[k] = Integer.parseInt(strp);

            idx1 = 0;idx2 = 0;
            idx2 = codedata.indexOf(";", idx1);
            strp = codedata.substring(idx1,idx2);
            codedata = codedata.substring(idx2+1,codedata.length());
            PosX[k] = Integer.parseInt(strp);

            idx1 = 0;idx2 = 0;
            idx2 = codedata.indexOf(";", idx1);
            strp = codedata.substring(idx1,idx2);
            codedata = codedata.substring(idx2+1,codedata.length());
            PosY[k] = Integer.parseInt(strp);
        }
        Log.d("SO_2","Before JudgeDCodeData preWidth="+Integer.toString(preRWidth)+",preHeight="+Integer.toString(preRHeight));

        // The five parsed arrays fill the cx, cy, left, top and right parameters in that order;
        // bEr is fixed at 20 and appbuffersize at -1.
        String strData = JudgeDCodeData(RData,20, Dst_4byteData,Bmp_3byteData, width, height,
                left, top, BlockWidth, BlockHeight, Dst_3byteData, tempdatanum, RowNo,BlockW,BlockH,PosX, PosY,-1,
                preRWidth, preRHeight);
        if(strData!=null)
        {

            int strlen = strData.length();
            // A reply under 80 characters is an error code. Exactly two characters parse as a
            // two-digit code, e.g. "12" gives 12; any other short length uses only the first
            // character, e.g. "5" gives 5.
            if (strlen<80)
            {

                if (strlen==2)
                {
                    ret.setErData(Integer.parseInt(strData.substring(0,2)));
                }else
                {
                    ret.setErData(Integer.parseInt(strData.substring(0,1)));
                }
                Log.d("SO_2","ReProcess Failed:strData="+strData+",strlen="+Integer.toString(strlen));
                ret.setRet(0);
            }else {
                ret.setRet(1);
            }
            // Only success builds the bitmap, BlockWidth x BlockHeight from Dst_3byteData, whose
            // length was sized to those bounds.
            if (ret.getRet()==1) {
                int[] color = converByteToColor(Dst_3byteData);

                Bitmap resultTabBitMap = Bitmap.createBitmap(color, BlockWidth, BlockHeight, Bitmap.Config.ARGB_8888);
                ret.setRetBmp(resultTabBitMap);
            }
            // The raw reply is kept for both success and short replies; a null reply leaves StrRet
            // unset.
            ret.setStrRet(strData);
        }else
        {
            ret.setRet(0);
        }
        return ret;
	}

	/**
	 * Each public getter from here to the end only forwards to its native counterpart and returns
	 * the result unchanged.
	 */
	public String GetHttpData(){
		return MyHttpData();
	}
	public String GetHostData(){
		return MyHostData();
	}

    public String GetUSBCodeData(){
        return MyUSBCodeData();
    }
	
	public String GetAppVersionUrl(){
		return MyAppVersion();
	}
	public String GetUpdataMsgHttpUrl(){
		return UpdataMsgHttp();
	}
	
	public String getdata(){
		return GetAQYOne();
	}
	public String getdataurl(){
		return GetAQYTwo();
	}
	public String getKey1(){
		return Key1();
	}
	public String getKey2(){
		return Key2();
	}
	public String getParmas(byte[]  IN_AppBuffer,byte[]  OUT_AppBuffer,byte[] ZZCodeData,byte[] AppData,
            int CodeWidth,int CodeHeight,int AppWidth,int AppHeight){
		return URLParam ( IN_AppBuffer, OUT_AppBuffer,ZZCodeData,AppData, CodeWidth, CodeHeight,
				 AppWidth, AppHeight);
				
	}
	public String getQRCheck(){
		return URLQRCheck();
	}
	public String getCheckApp(){
		return URLCheckApp();
	}
	public String getBase(){
		return URLBase();
	}
	public String getPa(){
		return DESString();
	}
}
