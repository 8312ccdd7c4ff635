#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// The click and the texture size are in the drawn texture's pixels, y down.
uniform vec2 u_clickPos;
uniform float u_animPercent;
uniform vec2 u_textureSize;

// A ring grows from the click over the region, bending and lightening what lies under it.
void main() {
    vec2 pos = v_texCoords * u_textureSize;
    vec2 away = pos - u_clickPos;
    float radius = u_animPercent * max(u_textureSize.x, u_textureSize.y);
    float ring = 1.0 - smoothstep(0.0, 20.0, abs(length(away) - radius));
    vec2 shift = ring * 4.0 * away / (length(away) + 0.001) / u_textureSize;
    vec4 colour = v_color * texture2D(u_texture, v_texCoords - shift);
    gl_FragColor = vec4(colour.rgb + ring * 0.25 * (1.0 - u_animPercent), colour.a);
}
