uniform mat4 u_matrix;
uniform vec4 u_color;
uniform float u_useColor;
attribute vec2 a_position;
attribute vec4 a_color;
varying vec4 v_color;

void main() {
    v_color = mix(a_color, u_color, u_useColor);
    gl_Position = u_matrix * vec4(a_position, 0.0, 1.0);
}
