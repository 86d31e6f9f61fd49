uniform mat4 u_matrix;
attribute vec2 a_position;
attribute vec2 a_texCoord;
varying vec2 v_texCoord;

void main() {
    v_texCoord = a_texCoord;
    gl_Position = u_matrix * vec4(a_position, 0.0, 1.0);
}
