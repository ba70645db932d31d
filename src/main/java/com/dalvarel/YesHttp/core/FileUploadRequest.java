/*
 * Sends one file as a multipart/form-data POST, preceded by one text part for each entry of
 * getParams. The observer returned by getHttpObserver does the preparation: it asks the subclass
 * for the file, builds the header bytes (parameter parts plus the file part's headers) and the
 * closing boundary bytes, and sets Content-Type and Content-Length on the connection. write then
 * streams the header, the file content and the closing bytes, reporting upload progress as it
 * goes. write relies on the fields the observer filled, so Observe must run on the connection
 * before write is called. Neither step does anything unless the method is POST.
 */
package com.dalvarel.YesHttp.core;

import com.dalvarel.YesHttp.util.MimeTypeMapping;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * @TODO 文件上传
 */
public abstract class FileUploadRequest extends BaseRequest {

    //数据边界
    private final static String BOUNDARY = "----WebKitFormBoundaryT1HoybnYeFOGFlBR";

    //必须实现的文件抽象
    public abstract File getUploadFile();

    //数据结构
    private byte[] headerInfo;

    //数据结尾
    private byte[] endInfo;

    //文件对象
    private File uploadFile;

    //字段名字,如果没有传入，默认为uploadImage
    private String FormFileFieldName;

    /**
     * 文件大小,用于计算当前进度,默认为0;
     */
    private long fileContentLength;

    /**
     * 持有一个上传事件监听
     */
    private Response.DownLoadUpLoadListener upLoadListener;

    /**
     * 构造上传文件的请求
     *
     * @param mUrl
     * @param response
     * @param observer
     * @param errorListener
     * @param log
     * @param protocol
     * @param theUploadListener
     *
     */
    public FileUploadRequest(String mUrl, Response.Listener response, HttpObserver observer, Response.ErrorListener errorListener, Request.YesLog log, short protocol, Response.DownLoadUpLoadListener theUploadListener, String theFormFileFieldName) {
        // The method is fixed to POST, which is what the checks in Observe and write look for; the
        // observer argument goes to the superclass, but getHttpObserver returns the internal
        // observer instead.
        super(Method.POST, mUrl, response, observer, errorListener, log, protocol);
        //需要处理文件上传事件
        this.upLoadListener = theUploadListener;
        // A null or empty name is replaced by uploadImage, but only when Observe runs.
        this.FormFileFieldName = theFormFileFieldName;
    }

    /**
     * 构造上传文件的请求
     *
     * @param mUrl
     * @param response
     * @param observer
     * @param errorListener
     * @param log
     * @param protocol
     * @param theUploadListener
     *
     */
    public FileUploadRequest(String mUrl, Response.Listener response, HttpObserver observer, Response.ErrorListener errorListener, Request.YesLog log, short protocol, Response.DownLoadUpLoadListener theUploadListener) {
        // 使用默认字段名
        this(mUrl, response, observer, errorListener, log, protocol, theUploadListener, null);
    }

    //覆盖
    private final Request.HttpObserver observer = new Request.HttpObserver() {

        /**
         * 将头信息加入,要如何添加文件在这里处理
         *
         * @param uc
         */
        @Override
        public void Observe(URLConnection uc) {
            //只有设置为Method.POST时才进行
            if (Method.POST != getmMethod()) {
                return;
            }

            // Only UnsupportedEncodingException is caught; every field set in this block is what
            // write later sends.
            try {

                //上传文件
                uploadFile = getUploadFile();
                //文件名
                String fileName = uploadFile.getName();
                //拼装头
                StringBuilder localStringBuilder = new StringBuilder();
                //-----------------------------------整理数据----------------
                //获取文件大小
                fileContentLength = uploadFile.length();
                //获取其它相关参数
                Map<String, String> params = getParams();
                // Each parameter becomes its own part: a boundary line, a Content-Disposition line
                // naming the key, an empty line, then the value and CRLF.
                if (null != params) {
                    //循环拼接
                    Iterator localIter = params.keySet().iterator();
                    while (localIter.hasNext()) {
                        String key = (String) localIter.next();
                        localStringBuilder.append("--" + BOUNDARY + "\r\n");
                        localStringBuilder.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
                        //拼接中间缺少一个回车
                        localStringBuilder.append("\r\n");
                        localStringBuilder.append(params.get(key));
                        localStringBuilder.append("\r\n");
                    }
                }

                //拼接文件
                localStringBuilder.append("--" + BOUNDARY + "\r\n");

                //字段名可能默认,或没有传.

                if (null == FormFileFieldName || "".equals(FormFileFieldName)) {
                    // The default is written back to the field, so later calls keep it.
                    FormFileFieldName = "uploadImage";
                }

                // name 表单字段的名字 filename 上传文件的名字
                localStringBuilder.append("Content-Disposition: form-data; name=\"" + FormFileFieldName + "\"; filename=\"" + fileName + "\"");

                localStringBuilder.append("\r\n");

                String mimeType = MimeTypeMapping.getMimeType(uploadFile.getName());

                // When MimeTypeMapping has no entry for the file name, the part is sent as
                // text/plain.
                if (null == mimeType || "".equals(mimeType)) {
                    mimeType = "text/plain";
                }

                localStringBuilder.append("Content-Type: " + mimeType);
                //拼接中间缺少一个回车
                localStringBuilder.append("\r\n");
                // This second CRLF forms the blank line that ends the part headers; the file bytes
                // written by write follow it directly.
                localStringBuilder.append("\r\n");
                getLog().d("the headerInfo in  FileUploadRequest is:" + localStringBuilder.toString());
                //----------------------------------------------------------------------------------------
                //文件头字节数组
                headerInfo = localStringBuilder.toString().getBytes("UTF-8");
                //文件尾字节数组
                endInfo = ("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8");

                //添加Content-Type 属性为多元表单数据
                uc.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

                // Content-Length is fixed now from the header bytes, the file's current size and
                // the closing bytes. The closing line is 46 bytes (CRLF, two dashes, the
                // 38-character boundary, two dashes, CRLF), so a 200-byte header and a 10,000-byte
                // file give 10,246. If the file's size changes before write runs, the body no
                // longer matches this length.
                uc.setRequestProperty("Content-Length", String.valueOf(headerInfo.length + uploadFile.length() + endInfo.length));

            } catch (UnsupportedEncodingException ex) {
                // This is logged through java.util.logging, not the request's YesLog, and the
                // connection headers are then left unset.
                Logger.getLogger(FileUploadRequest.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    };

    /**
     * 在FileUploadRequest在内部替换Obvserver对当前的请求进行处理
     *
     * @return
     */
    @Override
    public Request.HttpObserver getHttpObserver() {
        // Returned in place of any observer given to the constructor, so the multipart preparation
        // replaces it.
        return observer;
    }

    /**
     * 写inputStream
     *
     * @param out
     */
    @Override
    public void write(OutputStream out) {

        //只有设置为Method.POST时才进行
        if (Method.POST != getmMethod()) {
            return;
        }

        //从上传文件路径获取输入
        InputStream fisReader = null;
        try {
            // This is the file Observe stored, not a fresh call to getUploadFile.
            fisReader = new FileInputStream(uploadFile);

            //上传文件信息
            out.write(headerInfo);

            byte[] bufferOut = new byte[1024];
            int bytes = 0;
            //读到的数据的总长
            long readcount = 0;
            //字节大小
            long totalLength = fileContentLength;
            //当前进度
            float progress = 0.0F;
            // Each chunk is written before progress is checked; progress is bytes read divided by
            // the size recorded in Observe and is reported once it has grown by at least 0.001,
            // e.g. a 512,000-byte file read in full 1024-byte chunks gains 0.002 per read, so
            // every read is reported.
            while ((bytes = fisReader.read(bufferOut)) != -1) {
                readcount += bytes;
                out.write(bufferOut, 0, bytes);

                //控制进度
                if (upLoadListener != null) {

                    float currentP = (float) ((float) readcount / totalLength);

                    if ((currentP - progress) >= 0.001F) {
                        progress = currentP;
                        upLoadListener.onProgressing(progress);
                    }
                }
            }

            //写入内容结束
            //文件尾部信息
            out.write(endInfo);
            
        } catch (FileNotFoundException fex) {
            // Failures are only logged through YesLog; no error listener is called, and the body
            // may be left without its closing boundary.
            getLog().e("error happen in A01" + fex.getMessage());
        } catch (IOException ioe) {
            getLog().e("error happen in A02" + ioe.getMessage());
        } finally {
            try {
                if (fisReader != null) {
                    // The input file is closed whether or not sending succeeded.
                    fisReader.close();
                }

            } catch (IOException ex) {
                getLog().e("error happen in A03" + ex.getMessage());
            }
        }
    }

}
