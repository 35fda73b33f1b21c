// Stand-in for the game's AbstractBlock.
package net.minecraft;

public abstract class class_4970 {
    /** AbstractBlockState. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block) {
            super(block);
        }

        public class_2248 method_26204() {
            return owner;
        }

        public boolean method_27852(class_2248 block) {
            return owner == block;
        }
    }
}
