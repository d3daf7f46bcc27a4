/*
 * Turns the hosts returned by Parametros.getDBHosts() into list rows and serves them through two
 * lists: a visible list that every index refers to, and a total list that filtering searches. A
 * filter replaces the visible list with a fresh subset, and clearing it points the visible list
 * back at the total list. Removal remembers one item and its index so it can be undone. addItem
 * either appends a new row or overwrites the fields of an existing one. The saved sort order is
 * applied when the provider is built and again whenever ordenar is called.
 */
package advrecyclerview.common.data;

import com.telvedex.mikrowinbox.pro.objetos.Hosts;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * After every structural change, igualarData makes the total list the same object as the visible
 * one unless a filter is active. While filtered, adds, removals and undos are also applied to the
 * total list, so clearing the filter shows every host again.
 */
public class ExampleDataProvider extends AbstractDataProvider {
    /**
     * Either the same object as mDataTotal or a filtered copy of it; getItem, removeItem, moveItem
     * and addItem all index into this list.
     */
    private List<ConcreteData> mDataVisible;
    private List<ConcreteData> mDataTotal;
    /**
     * Holds only one pending undo; each removeItem overwrites it, and undoLastRemoval clears it.
     */
    private ConcreteData mLastRemovedData;
    /**
     * -1 means no usable index, so undo appends the item at the end of the list.
     */
    private int mLastRemovedPosition = -1;
    /**
     * True while a non-empty filter is applied, which is the only time mDataVisible and mDataTotal
     * are separate lists.
     */
    private boolean mFiltrado = false;

    public ExampleDataProvider(boolean simplified) {
        List<Hosts> datos = Parametros.getDBHosts();
        mDataVisible = new LinkedList<ConcreteData>();
        mDataTotal = new LinkedList<ConcreteData>();
        if (datos != null){

            for ( int i = 0; i < datos.size(); i++){
                // Ids follow load order (0, 1, 2, ...) because the list grows by one on each pass,
                // and they are assigned before sorting.
                final long id = mDataVisible.size();
                final int viewType = 0;
                final String text_ = "";
                final int swipeReaction = 8194;
                final boolean pinned = false;

                mDataVisible.add(new ConcreteData(id, viewType, text_, swipeReaction, pinned, datos.get(i).getHost(), datos.get(i).getPuerto(),
                        datos.get(i).getUsuario(), datos.get(i).getNote(), datos.get(i).getClave(), datos.get(i).isSsl(), datos.get(i).isKeep(),
                        datos.get(i).isAnonymous(), datos.get(i).getGroup(), datos.get(i).getRb(), datos.get(i).getUltimaCone(),
                        datos.get(i).getIdRegistro(),datos.get(i).getPuertogra()));
            }
        }
        // mFiltrado is still false here, so both fields now point at one list, and the sort below
        // orders both at once.
        igualarData();
        ordenar(Parametros.getOrdernarPor());

    }

    @Override
    public int getCount() {
        return mDataVisible.size();
    }

    @Override
    public Data getItem(int index) {
        if (index < 0 || index >= getCount()) {
            throw new IndexOutOfBoundsException("index = " + index);
        }

        return mDataVisible.get(index);
    }
    @Override
    public Data getItemRemovido() { return mLastRemovedData;}

    @Override
    public void filtarData(String filtro) {

        // An empty string clears the filter; a null filtro throws NullPointerException at equals.
        mFiltrado = !filtro.equals("");
        if (filtro.equals("")){
            // Pointing back at the total list restores the shared list, so later changes reach
            // both fields again.
            mDataVisible = mDataTotal;
        } else {
            List<ConcreteData> dataTmp = new LinkedList<ConcreteData>();
            // Each call searches the full total list, so filters never stack: filtering "10" and
            // then "10.0" matches against every host, not only those kept by the first filter.
            for ( int i = 0; i < mDataTotal.size(); i++){
                ConcreteData item = mDataTotal.get(i);
                // The match is a case-sensitive substring test on trimmed fields, so "lab" keeps a
                // row whose group is "lab-a" but not one whose group is "Lab"; a null field throws
                // NullPointerException.
                if (item.getHost().trim().contains(filtro) || item.getNote().trim().contains(filtro) ||
                        item.getGroup().trim().contains(filtro) || item.getRb().trim().contains(filtro) || item.getUsuario().trim().contains(filtro)){
                    dataTmp.add(item);
                }
            }
            mDataVisible = dataTmp;
        }
    }
    @Override
    public int undoLastRemoval() {
        if (mLastRemovedData != null) {
            int insertedPosition;
            // An index that no longer fits falls back to the end: if index 5 was removed and the
            // list now holds 3 rows, the item goes back at index 3.
            if (mLastRemovedPosition >= 0 && mLastRemovedPosition < mDataVisible.size()) {
                insertedPosition = mLastRemovedPosition;
            } else {
                insertedPosition = mDataVisible.size();
            }

            mDataVisible.add(insertedPosition, mLastRemovedData);
            // A restored item joins the total list too.
            if (mFiltrado) {
                // While filtered, the stored index belongs to the filtered list, so in the total
                // list the item is simply appended at the end.
                mDataTotal.add(mLastRemovedData);
            }
            igualarData();
            mLastRemovedData = null;
            mLastRemovedPosition = -1;
            return insertedPosition;
        } else {
            return -1;
        }
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        // toPosition counts in the list after the removal: moving 0 to 2 in [A,B,C] gives [B,C]
        // and then [B,C,A].
        final ConcreteData item = mDataVisible.remove(fromPosition);

        mDataVisible.add(toPosition, item);
        igualarData();
        // Indexes have shifted, so a later undo appends at the end instead of reusing a stale
        // position.
        mLastRemovedPosition = -1;
    }

    @Override
    public void removeItem(int position) {
        final ConcreteData removedItem = mDataVisible.remove(position);
        if (mFiltrado) {
            // ConcreteData does not override equals, so this removes the same instance that was
            // taken from the visible list.
            mDataTotal.remove(removedItem);
        }
        igualarData();
        mLastRemovedData = removedItem;
        mLastRemovedPosition = position;
    }
    @Override
    public void addItem(int position, int nuevaPos, ConcreteData item, int edit){
        // edit 0 appends to the end of the list and ignores position and nuevaPos; a new row is
        // not sorted into place.
        if (edit == 0){
            mDataVisible.add(item);
            if (mFiltrado) {
                mDataTotal.add(item);
            }
        } else{
            // Any other edit value updates the row at position in place, keeping its id, view
            // type, swipe reaction, pin state and idRegistro; because that same instance is also
            // in the total list, the edit shows in both lists.
            final ConcreteData removedItem = mDataVisible.remove(position);
            removedItem.setHost(item.getHost());
            removedItem.setPuerto(item.getPuerto());
            removedItem.setUsuario(item.getUsuario());
            removedItem.setClave(item.getClave());
            removedItem.setNote(item.getNote());
            removedItem.setGroup(item.getGroup());
            removedItem.setSsl(item.isSsl());
            removedItem.setKeep(item.isKeep());
            removedItem.setAnonymous(item.isAnonymous());
            removedItem.setRb(item.getRb());
            removedItem.setUltimaCone(item.getUltimaCone());
            removedItem.setPuertogra(item.getPuertogra());
            // Reinserting at the same index leaves the row order unchanged.
            mDataVisible.add(position,removedItem);

        }
        igualarData();
    }
    public void igualarData(){
        if (!mFiltrado) {
            mDataTotal = mDataVisible;
        }
    }

    @Override
    public void ordenar(final int opcion){
        // Sorts only the visible list, so while a filter is active the total list keeps its order.
        // Collections.sort is stable, so rows with equal keys keep their current relative order.
        Collections.sort(mDataVisible, new Comparator<ConcreteData>() {
            @Override
            public int compare(ConcreteData host1, ConcreteData host2) {
                // opcion 0 sorts by note, 1 by group and 2 by host, ignoring case through
                // toUpperCase; any other value sorts by idRegistro in ascending order. A null
                // field throws NullPointerException.
                if (opcion == 0){
                    return host1.getNote().toUpperCase().compareTo(host2.getNote().toUpperCase());
                } else if (opcion == 1) {
                    return host1.getGroup().toUpperCase().compareTo(host2.getGroup().toUpperCase());
                } else if (opcion == 2) {
                    return host1.getHost().toUpperCase().compareTo(host2.getHost().toUpperCase());
                }else {
                    return Integer.valueOf(host1.getIdRegistro()).compareTo(host2.getIdRegistro());
                }
            }
        });
    }

    /**
     * A mutable row: id, view type, text and swipe reaction are fixed at construction, while the
     * connection fields can be overwritten through setters, as addItem does when editing.
     */
    public static final class ConcreteData extends Data {

        private final long mId;
        private final String mText;
        private final int mViewType;
        private boolean mPinned;
        private boolean mPinnedToSwipeLeft;
        private String host;
        private String puerto;
        private String usuario;
        private String note;
        private String group;
        private String clave;
        private boolean ssl;
        private boolean keep;
        private boolean anonymous;
        private String rb;
        private String ultimaCone;
        private int idRegistro;
        private int puertogra;

        private final int mSwipeReaction;

        public ConcreteData(long id, int viewType, String text, int swipeReaction,  boolean pined,
                     String host, String puerto, String usuario, String note, String clave, boolean ssl, boolean keep, boolean anonymous,
                     String group, String rb, String ultimaCone, int idRegistro, int puertogra) {

            mId = id;
            mViewType = viewType;
            // The text argument is not stored, so getText and toString always return an empty
            // string.
            mText = "";
            mSwipeReaction = swipeReaction;
            this.host = host;
            this.puerto = puerto;
            this.usuario = usuario;
            this.note = note;
            this.group = group;
            this.clave = clave;
            this.ssl = ssl;
            this.keep = keep;
            this.anonymous = anonymous;
            this.rb = rb;
            this.ultimaCone = ultimaCone;
            this.idRegistro = idRegistro;
            this.puertogra = puertogra;
        }

        public void setKeep(boolean keep) {
            this.keep = keep;
        }

        public void setAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
        }

        public int getPuertogra() {
            return puertogra;
        }

        public void setPuertogra(int puertogra) {
            this.puertogra = puertogra;
        }

        public int getIdRegistro() {return idRegistro;}

        public void setIdRegistro(int idRegistro) {this.idRegistro = idRegistro;}

        @Override
        public int getViewType() {
            return mViewType;
        }

        @Override
        public long getId() {
            return mId;
        }


        public String toString() {
            return mText;
        }

        @Override
        public int getSwipeReactionType() {
            return mSwipeReaction;
        }

        @Override
        public String getText() {
            return mText;
        }

        @Override
        public boolean isPinnedToSwipeLeft() {
            return mPinnedToSwipeLeft;
        }

        @Override
        public void setPinnedToSwipeLeft(boolean pinedToSwipeLeft) {
            mPinnedToSwipeLeft = pinedToSwipeLeft;
        }


        public String getHost() {return host;}

        public String getGroup() {return group;}
        public void setGroup(String group) {this.group = group;}

        public String getPuerto() {return puerto;}
        public void setPuerto(String puerto) {this.puerto = puerto;}
        public void setHost(String host) {this.host = host;}

        public String getUsuario() {return usuario;}
        public void setUsuario(String usuario) {this.usuario = usuario;}

        public String getNote() {return note;}
        public void setNote(String note) {this.note = note;}

        public String getClave() {return clave;}
        public void setClave(String clave) {this.clave = clave;}

        public boolean isSsl() {return ssl;}
        public boolean isKeep(){return keep;}
        public boolean isAnonymous() {return anonymous;}

        public void setSsl(boolean ssl) {this.ssl = ssl;}
        public String getRb() {return rb;}
        public void setRb(String rb) {this.rb = rb;}
        public String getUltimaCone() {return ultimaCone;}
        public void setUltimaCone(String ultimaCone) {this.ultimaCone = ultimaCone;}

        @Override
        public boolean isPinned() {
            return mPinned;
        }

        @Override
        public void  setPinned(boolean pinned) {
            mPinned = pinned;
        }



    }
}
