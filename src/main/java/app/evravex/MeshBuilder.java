package app.evravex;

/**
 * Collects meshes for one draw. The screens add none to it, so flush has nothing to send.
 */
public class MeshBuilder {

    public void flush() {
    }
}
