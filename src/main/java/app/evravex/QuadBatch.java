/*
 * Gathers 2D geometry on the CPU and sends it to OpenGL ES 2.0 in a single draw call. The
 * one-argument constructor prepares a triangle batch: addPolygon appends triangles and
 * drawTriangles draws them from attribute 0. The three-argument constructor prepares a quad batch
 * with a fixed index buffer: the add*Rect methods append four corners per quad, plus colours or
 * texture coordinates. drawIndexed uploads positions to attribute 0, texture coordinates to 1 and
 * colours to 2. The add methods write through shared cursors into plain arrays, and reset, which
 * setTexture also runs, rewinds the cursors so the next frame overwrites from the start.
 */
package app.evravex;

import android.opengl.GLES20;

import org.poly2tri.triangulation.TriangulationPoint;
import org.poly2tri.triangulation.delaunay.DelaunayTriangle;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.List;

public class QuadBatch {

    /**
     * The cursors into texCoords, colors and vertices count floats, not vertices; each draw
     * uploads exactly the floats before its cursor.
     */
    int texCoordIndex = 0;
    int colorIndex;
    int quadCount;
    int shapeCount;
    int maxQuads;

    int vertexIndex;
    float capacity;
    int meshCount;

    FloatBuffer vertexBuffer;
    FloatBuffer texCoordBuffer;
    FloatBuffer colorBuffer;

    float[] vertices;
    float[] texCoords;
    float[] colors;

    ShortBuffer indexBuffer;

    boolean textured;
    boolean colored;

    Texture texture;

    /**
     * Triangle batch: room for size triangles of three 2-float vertices, which is size*6 floats
     * and size*24 bytes per direct buffer; no index or colour buffer is made.
     */
    public QuadBatch(int size){

        int floatSize = 4;

        textured = true;
        texCoords = new float[size * 3 * 2];
        // GLES20 client-side attribute pointers read from direct buffers in native byte order,
        // hence allocateDirect and nativeOrder.
        ByteBuffer bb3 = ByteBuffer.allocateDirect(size * floatSize * 3 * 2);
        bb3.order(ByteOrder.nativeOrder());
        texCoordBuffer = bb3.asFloatBuffer();
        texCoordBuffer.position(0);

        capacity = size;
        vertices = new float[size * 3 * 2];
        vertexIndex = 0;
        shapeCount = 0;
        ByteBuffer bb = ByteBuffer.allocateDirect(size * floatSize * 3 * 2);
        bb.order(ByteOrder.nativeOrder());
        vertexBuffer = bb.asFloatBuffer();
        vertexBuffer.position(0);
    }

    /**
     * Quad batch: each of size quads has 4 corners, so positions and texture coordinates take
     * size*8 floats each and colours take size*16 (one RGBA per corner).
     */
    public QuadBatch(int size, boolean textured, boolean colored){

        int floatSize = 4;

        if(colored) {
            this.colored = true;
            colors = new float[size * 4 * 4];
            ByteBuffer bb5 = ByteBuffer.allocateDirect(size * floatSize * 4 * 4);
            bb5.order(ByteOrder.nativeOrder());
            bb5.position(0);
            colorBuffer = bb5.asFloatBuffer();
        }

        if(textured) {
            this.textured = true;
            texCoords = new float[size * 4 * 2];
            ByteBuffer bb3 = ByteBuffer.allocateDirect(size * floatSize * 4 * 2);
            bb3.order(ByteOrder.nativeOrder());
            texCoordBuffer = bb3.asFloatBuffer();
            texCoordBuffer.position(0);
        }

        maxQuads = size;
        vertices = new float[size * 4 * 2];
        vertexIndex = 0;
        quadCount = 0;

        short indices[] = new short[size * 6];
        int len = indices.length;
        short j = 0;
        // Builds two triangles per quad, (0,1,2) and (2,3,0), offset by four per quad; quad 1 gets
        // 4,5,6,6,7,4. This pattern matches the corner order every add*Rect method writes.
        for(int i = 0; i < len; i += 6, j += 4){
            indices[i + 0] = (short) (j + 0);
            indices[i + 1] = (short) (j + 1);
            indices[i + 2] = (short) (j + 2);
            indices[i + 3] = (short) (j + 2);
            indices[i + 4] = (short) (j + 3);
            indices[i + 5] = (short) (j + 0);
        }

        // 16/8 turns 16-bit shorts into bytes, giving two bytes per index.
        ByteBuffer bb4 = ByteBuffer.allocateDirect(indices.length * 16 / 8);
        bb4.order(ByteOrder.nativeOrder());
        indexBuffer = bb4.asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);

        ByteBuffer bb = ByteBuffer.allocateDirect(size * floatSize * 2 * 4);
        bb.order(ByteOrder.nativeOrder());
        vertexBuffer = bb.asFloatBuffer();
        vertexBuffer.position(0);
    }

    /**
     * Only cursors and counters return to zero; the arrays keep their contents and are overwritten
     * by the next adds, and nothing past the cursors is ever uploaded.
     */
    public void reset(){
        vertexIndex = 0;
        quadCount = 0;
        shapeCount = 0;
        texCoordIndex = 0;
        colorIndex = 0;
        meshCount = 0;
    }

    /**
     * Corners are centred on (x, y); x=10, y=20, width 4, height 2 gives (8,19), (12,19), (12,21),
     * (8,21). Only positions are written.
     */
    public void addRect(float x, float y, float width, float height){

        float halfHeight = height / 2;
        float halfWidth = width / 2;

        float minX = x - halfWidth;
        float minY = y - halfHeight;
        float maxX = x + halfWidth;
        float maxY = y + halfHeight;

        vertices[vertexIndex++] = minX;
        vertices[vertexIndex++] = minY;

        vertices[vertexIndex++] = maxX;
        vertices[vertexIndex++] = minY;

        vertices[vertexIndex++] = maxX;
        vertices[vertexIndex++] = maxY;

        vertices[vertexIndex++] = minX;
        vertices[vertexIndex++] = maxY;

        quadCount++;
    }

    public void addRotatedColoredRect(float x, float y, float width, float height, float angle, float[] color){

        float halfWidth = width / 2f;
        float halfHeight = height / 2f;

        // degrees to radians
        float angleInRadians = angle * 0.017453294F;
        // Each corner offset (ox, oy) becomes (ox·cos − oy·sin, ox·sin + oy·cos); a, b, c, d start
        // as (−w/2,+h/2), (+w/2,+h/2), (+w/2,−h/2), (−w/2,−h/2).
        float cos = (float) Math.cos(angleInRadians);
        float sin = (float) Math.sin(angleInRadians);

        float ax = -halfWidth * cos -halfHeight * sin;
        float ay = -halfWidth * sin + halfHeight * cos;
        float bx = halfWidth * cos - halfHeight * sin;
        float by = halfWidth * sin + halfHeight * cos;
        float cx = halfWidth * cos - (-halfHeight) * sin;
        float cy = halfWidth * sin + (-halfHeight) * cos;
        float dx = -halfWidth * cos - (-halfHeight) * sin;
        float dy = -halfWidth * sin + (-halfHeight) * cos;

        // Written in the order d, c, b, a, so at angle 0 the winding matches addRect; at 90
        // degrees with width 4 and height 2, d is (1, −2) before (x, y) is added.
        vertices[vertexIndex++] = dx + x;
        vertices[vertexIndex++] = dy + y;

        vertices[vertexIndex++] = cx + x;
        vertices[vertexIndex++] = cy + y;

        vertices[vertexIndex++] = bx + x;
        vertices[vertexIndex++] = by + y;

        vertices[vertexIndex++] = ax + x;
        vertices[vertexIndex++] = ay + y;

        // All four corners get the same four RGBA floats, so the colour is flat across the quad.
        colors[colorIndex++] = color[0];
        colors[colorIndex++] = color[1];
        colors[colorIndex++] = color[2];
        colors[colorIndex++] = color[3];

        colors[colorIndex++] = color[0];
        colors[colorIndex++] = color[1];
        colors[colorIndex++] = color[2];
        colors[colorIndex++] = color[3];

        colors[colorIndex++] = color[0];
        colors[colorIndex++] = color[1];
        colors[colorIndex++] = color[2];
        colors[colorIndex++] = color[3];

        colors[colorIndex++] = color[0];
        colors[colorIndex++] = color[1];
        colors[colorIndex++] = color[2];
        colors[colorIndex++] = color[3];

        quadCount++;
    }

    public void addColoredRect(float x, float y, float width, float height, float[] color){

        float halfHeight = height / 2;
        float halfWidth = width / 2;

        float minX = x - halfWidth;
        float minY = y - halfHeight;
        float maxX = x + halfWidth;
        float maxY = y + halfHeight;

        vertices[vertexIndex++] = minX;
        vertices[vertexIndex++] = minY;

        vertices[vertexIndex++] = maxX;
        vertices[vertexIndex++] = minY;

        vertices[vertexIndex++] = maxX;
        vertices[vertexIndex++] = maxY;

        vertices[vertexIndex++] = minX;
        vertices[vertexIndex++] = maxY;

        colors[colorIndex++] = color[0];
        colors[colorIndex++] = color[1];
        colors[colorIndex++] = color[2];
        colors[colorIndex++] = color[3];

        colors[colorIndex++] = color[0];
        colors[colorIndex++] = color[1];
        colors[colorIndex++] = color[2];
        colors[colorIndex++] = color[3];

        colors[colorIndex++] = color[0];
        colors[colorIndex++] = color[1];
        colors[colorIndex++] = color[2];
        colors[colorIndex++] = color[3];

        colors[colorIndex++] = color[0];
        colors[colorIndex++] = color[1];
        colors[colorIndex++] = color[2];
        colors[colorIndex++] = color[3];

        quadCount++;
    }

    /**
     * Rewinds the batch, so quads added before the switch are dropped rather than drawn with the
     * new texture.
     */
    public void setTexture(Texture texture){
        textured = true;
        this.texture = texture;
        reset();
    }

    public void addTexturedRect(Vector2 pos, float width, float height, float angle, TextureRegion region){

        float halfWidth = width / 2f;
        float halfHeight = height / 2f;

        // degrees to radians
        float angleInRadians = angle * 0.017453294F;
        float cos = (float) Math.cos(angleInRadians);
        float sin = (float) Math.sin(angleInRadians);

        float ax = -halfWidth * cos - halfHeight * sin;
        float ay = -halfWidth * sin + halfHeight * cos;
        float bx = halfWidth * cos - halfHeight * sin;
        float by = halfWidth * sin + halfHeight * cos;
        float cx = halfWidth * cos - (-halfHeight) * sin;
        float cy = halfWidth * sin + (-halfHeight) * cos;
        float dx = -halfWidth * cos - (-halfHeight) * sin;
        float dy = -halfWidth * sin + (-halfHeight) * cos;

        // These hold the rotated corners d, c, b, a in that order; once rotated, minX need not be
        // the smallest x.
        float minX = dx + pos.getX();
        float minY = dy + pos.getY();
        float maxX = cx + pos.getX();
        float maxY = cy + pos.getY();
        float maxX_ = bx + pos.getX();
        float maxY_ = by + pos.getY();
        float minX_ = ax + pos.getX();
        float minY_ = ay + pos.getY();

        vertices[vertexIndex++] = minX;
        vertices[vertexIndex++] = minY;

        // Corners d and c get v2 and corners b and a get v, with u on the d and a side and u2 on
        // the c and b side, so the region turns with the quad.
        texCoords[texCoordIndex++] = region.u;
        texCoords[texCoordIndex++] = region.v2;

        vertices[vertexIndex++] = maxX;
        vertices[vertexIndex++] = maxY;

        texCoords[texCoordIndex++] = region.u2;
        texCoords[texCoordIndex++] = region.v2;

        vertices[vertexIndex++] = maxX_;
        vertices[vertexIndex++] = maxY_;

        texCoords[texCoordIndex++] = region.u2;
        texCoords[texCoordIndex++] = region.v;

        vertices[vertexIndex++] = minX_;
        vertices[vertexIndex++] = minY_;

        texCoords[texCoordIndex++] = region.u;
        texCoords[texCoordIndex++] = region.v;

        quadCount++;
    }

    /**
     * Appends the points of a poly2tri triangle, each rotated by angle through Vector2.rotate and
     * then moved by pos; each call counts as one shape.
     */
    public void addPolygon(DelaunayTriangle triangle, Vector2 pos, float angle){
        List<TriangulationPoint> points = Arrays.asList(triangle.points);
        for(TriangulationPoint point : points){
            Vector2 vec = new Vector2((float) point.getX(), (float) point.getY());
            vec.rotate(angle);
            vertices[vertexIndex++] = pos.getX() + vec.getX();
            vertices[vertexIndex++] = pos.getY() + vec.getY();
        }
        shapeCount++;
    }

    public void drawTriangles(){

        // clear, put and flip leave the buffer's limit at vertexIndex, so GL sees only the floats
        // added since the last reset; stride 0 means the two-float positions are tightly packed.
        vertexBuffer.clear();
        vertexBuffer.put(vertices, 0, vertexIndex);
        vertexBuffer.flip();

        GLES20.glEnableVertexAttribArray(0);
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        // Three vertices per triangle, so shapeCount*3 vertices are drawn.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0,  shapeCount * 3);
    }

    public void drawIndexed(){

        vertexBuffer.clear();
        vertexBuffer.put(vertices, 0, vertexIndex);
        vertexBuffer.flip();

        GLES20.glEnableVertexAttribArray(0);
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);

        // Texture coordinates go to attribute 1 and the texture is bound on unit 0, so a textured
        // batch needs setTexture before drawing.
        if(textured) {
            texCoordBuffer.clear();
            texCoordBuffer.put(texCoords, 0, texCoordIndex);
            texCoordBuffer.flip();

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            texture.bind();

            // Prepare the texture coordinates
            GLES20.glEnableVertexAttribArray(1);
            GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        }

        if(colored) {
            colorBuffer.clear();
            colorBuffer.put(colors, 0, colorIndex);
            colorBuffer.flip();

            GLES20.glEnableVertexAttribArray(2);
            GLES20.glVertexAttribPointer(2, 4, GLES20.GL_FLOAT, false, 0, colorBuffer);
        }
        // Six indices per quad: with 3 quads, 18 indices are read from the shared index buffer as
        // unsigned shorts.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, quadCount * 6, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
    }
}
