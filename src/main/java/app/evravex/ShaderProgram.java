/*
 * Base class for a GLES 2.0 shader program: the constructor reads vertex and fragment shader
 * sources from assets, compiles them, links them into one program and asks the subclass for
 * attribute bindings and uniform locations. Subclasses then set uniforms through the protected
 * setters while the program is in use after start. All GL calls must run on a thread with a
 * current GL context.
 */
package app.evravex;

import android.opengl.GLES20;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import static android.opengl.GLES20.*;

public abstract class ShaderProgram {
    /**
     * Shared by every instance and overwritten by each constructor; the static compileShader reads
     * assets through it, so it must be set before compiling.
     */
    static GameContext context;
    private int programId;
    private int vertexShader;
    private int fragmentShader;
    public ShaderProgram(String vertexFile, String fragmentFile, GameContext context){
        ShaderProgram.context = context;
        vertexShader = compileShader(vertexFile, GL_VERTEX_SHADER);
        fragmentShader = compileShader(fragmentFile, GL_FRAGMENT_SHADER);
        programId = glCreateProgram();
        glAttachShader(programId,vertexShader);
        glAttachShader(programId,fragmentShader);
        // Attribute bindings only take effect at link time, so bindAttributes must run before
        // glLinkProgram; it runs from this constructor, before any subclass constructor body.
        bindAttributes();
        glLinkProgram(programId);
        glValidateProgram(programId);
        // Uniform locations exist only after linking, which is why this step comes last.
        getUniformLocations();
    }
    private static int compileShader(String shaderFile, int type){
        StringBuilder source = new StringBuilder();
        try {
            InputStream inputStream = context.getAssetLoader().open(shaderFile);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

            BufferedReader reader = new BufferedReader(inputStreamReader);

            String textLine;

            while ((textLine = reader.readLine()) != null) {
                source.append(textLine).append('\n');
            }
            reader.close();
        } catch (IOException e) {
            System.out.println("Cann not read the shader file");
            e.printStackTrace();
        }
        // If reading failed, compilation still goes ahead with whatever text was read, possibly
        // none.
        int shaderId = glCreateShader(type);
        glShaderSource(shaderId,source.toString());
        glCompileShader(shaderId);
        final int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] == 0) {
            Log.e("ContentValues", "Error compiling shader: " + GLES20.glGetShaderInfoLog(shaderId));
            GLES20.glDeleteShader(shaderId);
            // A failed compile returns 0 after logging the compiler's message.
            shaderId = 0;
        }
        return shaderId;
    }

    protected int getUniformLocation(String uniformName){
        return glGetUniformLocation(programId,uniformName);
    }
    public abstract void bindAttributes();
    /**
     * Uniform setters act on the program currently in use, so call them after start.
     */
    protected void setUniformFloat(int location, float value){
        glUniform1f(location,value);
    }
    public void bindAttribLocation(int attribute, String varName){
        glBindAttribLocation(programId,attribute,varName);
    }
    protected void setUniformColor4(int location, Color4 color){
        glUniform4f(location,color.x,color.y,color.z,color.w);
    }
    protected void setUniformColor3(int location, Vector3 color){
        glUniform3f(location,color.x,color.y,color.z);
    }
    protected void setUniformMatrix(int location, float[] value){
        // Uploads one 4x4 matrix of 16 floats, read in column-major order since transpose is
        // false.
        glUniformMatrix4fv(location,1,false,value,0);
    }
    protected abstract void getUniformLocations();
    public void start(){
        glUseProgram(programId);
    }
    public void stop(){
        glUseProgram(0);
    }
}
