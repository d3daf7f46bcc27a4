/*
 * Shows a form for adding or editing one host entry and passes the result to the hosting activity.
 * newInstance puts the entry being edited and the new id into static fields, and puts the position
 * and edit flag into the arguments. onCreateDialog inflates the add_host layout and fills it from
 * that entry when edit is 1. OK builds a new ConcreteData from the fields, and cancel sends null
 * instead; both paths report through the activity's EventListener.
 */
package advrecyclerview.common.fragment;

import advrecyclerview.common.data.ExampleDataProvider;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telvedex.mikrowinbox.pro.R;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

public class ItemPinnedMessageDialogFragment extends DialogFragment {
    private static final String KEY_ITEM_POSITION = "position";
    private static final String KEY_EDIT = "edit";
    /**
     * Static, so it is shared by every instance; each newInstance call replaces it, and it holds
     * the entry of the most recently created dialog.
     */
    public static ExampleDataProvider.ConcreteData itemRecibido;
    public EditText txtPuerto;
    public EditText txtIp;
    public EditText txtUsuario;
    public EditText txtPassword;
    public EditText txtNote;
    public EditText txtGroup;
    public EditText txtPuertogra;
    public CheckBox ck;
    private String rb;
    private String ultimaCone;
    private int idRegistro = 0;

    /**
     * Static as well; it becomes the id of the ConcreteData built when OK is pressed.
     */
    static int nuevaPosicion = 0;
    int edit = 0;



    public interface EventListener {
        void onNotifyItemPinnedDialogDismissed(int position, boolean ok, ExampleDataProvider.ConcreteData newData,int edit);
    }

    public static ItemPinnedMessageDialogFragment newInstance(int position, int edit, ExampleDataProvider.ConcreteData item, int nuevaPos) {
        final ItemPinnedMessageDialogFragment frag = new ItemPinnedMessageDialogFragment();
        final Bundle args = new Bundle();
        itemRecibido = item;
        nuevaPosicion = nuevaPos;
        args.putInt(KEY_ITEM_POSITION, position);
        args.putInt(KEY_EDIT, edit);
        frag.setArguments(args);
        return frag;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();

        getArguments().getInt(KEY_ITEM_POSITION, Integer.MIN_VALUE);
        edit = getArguments().getInt(KEY_EDIT, Integer.MIN_VALUE);

        final View modifyView = inflater.inflate(R.layout.add_host, null);
        ck = (CheckBox) modifyView.findViewById(R.id.checkBox1);
        txtPuerto= (EditText) modifyView.findViewById(R.id.txtPuerto);
        txtIp= (EditText) modifyView.findViewById(R.id.txtIp);
        txtUsuario= (EditText) modifyView.findViewById(R.id.txtUsuario);
        txtPassword= (EditText) modifyView.findViewById(R.id.txtPassword);
        // When isHidePass is false only the password variation flag is set, with no input class;
        // otherwise the text class is combined with the password variation.
        if (!Parametros.isHidePass()){
            txtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        txtNote= (EditText) modifyView.findViewById(R.id.txtNote);
        txtGroup= (EditText) modifyView.findViewById(R.id.txtGroup);
        txtPuertogra= (EditText) modifyView.findViewById(R.id.txtPuertogra);
        builder.setView(modifyView);

        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the box sets the port field to one default and unchecking it sets the
                // other; the user can still edit the port afterwards.
                if (ck.isChecked()){
                    txtPuerto.setText("8729");
                } else {
                    txtPuerto.setText("8728");
                }
            }
        });


        // rb, ultimaCone and idRegistro are not shown in the form; they are copied here so the
        // data built on OK carries them forward unchanged. Both branches use the same title
        // string.
        if (edit == 1){
            builder.setTitle(getResources().getString(R.string.dialog_add_host));

            txtIp.setText(itemRecibido.getHost());
            txtPuerto.setText(itemRecibido.getPuerto());
            txtUsuario.setText(itemRecibido.getUsuario());
            txtPassword.setText(itemRecibido.getClave());
            txtNote.setText(itemRecibido.getNote());
            txtGroup.setText(itemRecibido.getGroup());
            txtPuertogra.setText(String.valueOf(itemRecibido.getPuertogra()));
            ck.setChecked(itemRecibido.isSsl());
            rb = itemRecibido.getRb();
            ultimaCone = itemRecibido.getUltimaCone();
            idRegistro = itemRecibido.getIdRegistro();

        } else {
            builder.setTitle(getResources().getString(R.string.dialog_add_host));
            // A new entry starts with empty hidden fields and idRegistro 0.
            rb = "";
            ultimaCone = "";
            idRegistro = 0;
        }

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Every text field is trimmed, and the single checkbox sets ssl, keep and
                        // anonymous alike. An empty puertogra field becomes 80, while non-numeric
                        // text makes Integer.valueOf throw NumberFormatException.
                        ExampleDataProvider.ConcreteData newData = new ExampleDataProvider.ConcreteData(nuevaPosicion, 0, "", 8194,false,
                                txtIp.getText().toString().trim(), txtPuerto.getText().toString().trim(), txtUsuario.getText().toString().trim(), txtNote.getText().toString().trim(),
                                txtPassword.getText().toString().trim(), ck.isChecked(), ck.isChecked(), ck.isChecked(), txtGroup.getText().toString().trim(), rb, ultimaCone, idRegistro,
                                Integer.valueOf(txtPuertogra.getText().toString().trim().equals("") ? "80" : txtPuertogra.getText().toString().trim()));

                        // ok is false here just as on cancel, so a listener has to tell confirm
                        // from cancel by whether newData is null.
                        notifyItemPinnedDialogDismissed(false, newData, edit);

                    }
                });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling the dialog triggers onCancel, so Cancel, Back and touching outside
                // all end in the same null notification.
                dialog.cancel();
            }
        });

        builder.setCancelable(true);

        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Null data means nothing is saved; edit is still passed along so the listener knows which
        // mode was cancelled.
        notifyItemPinnedDialogDismissed(false, null,edit);
    }

    private void notifyItemPinnedDialogDismissed(boolean ok, ExampleDataProvider.ConcreteData newData, int edit) {
        // The position comes from the arguments Bundle. The cast throws ClassCastException if the
        // activity does not implement EventListener.
        final int position = getArguments().getInt(KEY_ITEM_POSITION);
        ((EventListener) getActivity()).onNotifyItemPinnedDialogDismissed(position, ok, newData , edit);
    }

}
