precision mediump float;
uniform sampler2D u_texture;
uniform vec3 u_tint;
varying vec2 v_texCoord;

void main() {
    vec4 texel = texture2D(u_texture, v_texCoord);
    gl_FragColor = vec4(texel.rgb * u_tint, texel.a);
}
