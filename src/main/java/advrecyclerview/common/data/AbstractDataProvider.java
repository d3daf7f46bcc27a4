/*
 * Defines the contract for a list data source: an indexed collection of Data rows, where each row
 * carries connection fields (host, port, user, note, group and so on) plus pin and swipe-reaction
 * state for a list UI. Subclasses supply counting, lookup, moving, filtering, sorting and removal
 * with a single-step undo.
 */
package advrecyclerview.common.data;

public abstract class AbstractDataProvider {
    public abstract static class Data {
        public abstract long getId();

        public abstract String getText();

        public abstract String getGroup();
        public abstract String getHost();
        public abstract String getPuerto();
        public abstract String getUsuario();
        public abstract String getNote();
        public abstract String getClave();
        public abstract boolean isSsl();
        public abstract boolean isKeep();
        public abstract boolean isAnonymous();
        public abstract String getRb();
        public abstract String getUltimaCone();
        public abstract int getViewType();

        public abstract void setPinned(boolean pinned);
        public abstract boolean isPinned();

        public abstract boolean isPinnedToSwipeLeft();
        public abstract void setPinnedToSwipeLeft(boolean pinedToSwipeLeft);

        public abstract int getSwipeReactionType();
        public abstract int getIdRegistro();
        public abstract int getPuertogra();

    }

    public abstract int getCount();
    public abstract Data getItem(int index);
    public abstract int undoLastRemoval();
    public abstract void moveItem(int fromPosition, int toPosition);
    public abstract void removeItem(int position);
    /**
     * Does nothing in this class, so providers that do not override it ignore additions and edits.
     */
    public void addItem(int position, int nuevaPos, ExampleDataProvider.ConcreteData item, int edit){};
    public abstract Data getItemRemovido();
    public abstract void filtarData(String filtro);
    public abstract void ordenar(int opcion);

}
