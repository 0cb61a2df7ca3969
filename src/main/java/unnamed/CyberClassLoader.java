package unnamed;

import android.content.Context;
import android.util.Log;

import com.nornetro.androidapp.CyberApplication;
import com.nornetro.androidapp.classload.CyberDexDecoder;

import dalvik.system.DexClassLoader;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 *
 * 功能描述：类加载管理器
 *
 */
public final class CyberClassLoader{
    
    
    /**
     * Maps a class name to the Class found through Class.forName or the dex loader. Misses are not
     * cached, so every miss repeats the asset lookup.
     */
    private Map classCache = new HashMap();
    
    private Context context = null;
    private boolean encrypted = false; // 是否解密
    private File tempJar = null; // 临时解密JAR文件
    private File tempDir = null; // 临时jar目录
    private DexClassLoader dexLoader = null;
    private CyberDexDecoder dexDecoder = null;
    
    public CyberClassLoader(Context context) {
        
        this.context = context;
        // The asset is always treated as encoded. The plain-copy branch runs only if this flag is
        // changed.
        encrypted = true;
    }
    
    /**
     * Reads cyber/cyber.dat whole, decodes it with the application signature (null when there is
     * no application instance), and writes temp.jar into tempDir. It then builds a DexClassLoader
     * over it, with the app loader as parent. If decoding yields null, dexLoader stays null and
     * the next miss tries again.
     */
    private void loadDexFromAssets() {
        
        InputStream input = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        byte[] content = null;
        int r = 0;
        
        try {
            input = new DataInputStream(context.getAssets().open("cyber/cyber.dat"));
            
            // read returns -1 at the end of the stream; zero-length reads write nothing.
            while((r=input.read(buffer))>=0) {
                if(r>0) {
                    output.write(buffer, 0, r);
                }
            }
            
            input.close();
            content = output.toByteArray();
            output.close();
            
            if(encrypted) {
                byte[] plain = null;
                OutputStream jaros = null ;
                if(dexDecoder == null) {
                    dexDecoder = new CyberDexDecoder();
                }
                plain = dexDecoder.decoder(content,
                        CyberApplication.getInstance() == null ? null : CyberApplication.getInstance().getSign());
                if(plain != null) {
                    tempJar = new File(tempDir, "temp.jar");
                    jaros = new FileOutputStream(tempJar);
                    jaros.write(plain);
                    jaros.close();
                }
            }else {
                tempJar = new File(tempDir, "temp.jar");
                OutputStream jaros = new FileOutputStream(tempJar);
                jaros.write(content);
                jaros.close();
            }
            
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        if(tempJar != null) {
                dexLoader = new DexClassLoader(tempJar.getAbsolutePath(), tempDir.getAbsolutePath()
                        , null, context.getClassLoader());
        }
        
        // The temporary jar and directory are deleted as soon as the loader has been built.
        cleanup();
    }
    
    /**
     * Tries the normal class path first, then the asset dex. Returns null when neither has the
     * class.
     */
    public final Class loadClass(String listenerClass) {
        
        Class ret = (Class)classCache.get(listenerClass);
        
        if(ret == null) {
            try {
                ret = Class.forName(listenerClass);
                classCache.put(listenerClass, ret);
            } catch (ClassNotFoundException e) {
                if(tempDir == null) {
                    // A random private directory name, created once per instance on the first
                    // miss.
                    tempDir = context.getDir(UUID.randomUUID().toString(), Context.MODE_PRIVATE);
                }
                
                String[] files = null;
                try {
                    files = context.getAssets().list("cyber");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                
                Set fileSet = new HashSet();
                if(files != null && files.length>0) {
                    
                    for(String file : files) {
                        fileSet.add(file);
                    }
                    
                    // Only the asset named cyber.dat under "cyber" is used.
                    if(fileSet.contains("cyber.dat")) {
                        if(dexLoader == null) {
                            loadDexFromAssets();
                        }
                        if(dexLoader != null) {
                            try {
                                ret = dexLoader.loadClass(listenerClass);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            if(ret != null) {
                                //重复利用类加载器，已缓冲空间做buffer
                                classCache.put(listenerClass, ret);
                            }
                        }
                    } else {
                        Log.i("CyberClassManager", "没有找到cyber.dat文件");
                    }
                } 
                
            }
        }
        
        return ret;
    }
    
    public final void cleanup() {
        if(tempJar != null && tempJar.exists()) {
            tempJar.delete();
        }
        
        if(tempDir != null && tempDir.exists()) {
            File[] files = tempDir.listFiles();
            if(files != null) {
                for(File dexfile : files) {
                    dexfile.delete();
                }
            }
            tempDir.delete();
        }
    }
    
}
