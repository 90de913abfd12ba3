/*
 * Builds the December 2020 calendar page. It first reads the chosen theme from the data_theme
 * table to set the page background. It then loads every kalender_agenda row whose datenya starts
 * with 202012 and puts each row's logo on the matching day cell, t_1 to t_31. Every day cell gets
 * a click handler that queries the agenda again for that exact date and, if a row exists, shows
 * its message in a dialog with an OK button that closes it. The helper and database handle opened
 * in onCreateView stay open for those clicks and are closed in onDestroyView, and every query
 * reuses the dbCursor field in turn.
 */
package zoel.kalender_indo;

import android.app.Dialog;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Desember extends Fragment{

    /**
     * Operation Database
     */
    private OperasiDatabase oprDatabase = null;
    /**
     * This is kept in a field because the day click handlers query it after onCreateView has
     * returned.
     */
    private SQLiteDatabase db = null;
    /**
     * Identifikasi And Operation Data
     */
    private Cursor dbCursor = null;
    RelativeLayout rel;
    String bgtheme = "bg";
    /**
     * This is a field rather than a local, so when the day loop ends it holds 32; this is why each
     * click handler captures its own copy of the day.
     */
    int dayIndex;
    /**
     * dayarr, logoarr and msgarr are parallel: index i holds the day, logo code and message of the
     * i-th agenda row of the month.
     */
    private String[] dayarr;
    private String[] logoarr;
    /**
     * Day cells are indexed by day of month, so slot 0 stays empty and slots 1 to 31 hold t_1 to
     * t_31.
     */
    private ImageView[] imgv;
    private String[] msgi;
    private String[] msgarr;

    //variable tampilan
    String blntheme = "_12";

    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.bln_desember, container, false);

        //inisialasi
        //Instantiate database
        oprDatabase = new OperasiDatabase(getActivity());
        db = oprDatabase.getWritableDatabase();

        /**
         * Setup Gambar sesuai dengan theme
         * menggunakan values database
         */
        dbCursor = oprDatabase.selectdata(db, "SELECT themecoiche FROM data_theme ");
        // Only the first theme row is read; if the table is empty, getCount is 0 and bgtheme keeps
        // its default "bg".
        dbCursor.moveToFirst();
		/* Jika data theme ada, Set bgtheme sesuai
		 * dengan theme di database */
        if(dbCursor.getCount()>0){
            bgtheme = dbCursor.getString(dbCursor.getColumnIndex("themecoiche"));
        }


        dbCursor.close();
        rel = (RelativeLayout) rootView.findViewById(R.id.ScrollView01);

        //set background tergantong dari galery (custom background) atau Default
        if(bgtheme.equals("mygallery")){
            // The custom background is a fixed file under external storage, with one image per
            // month.
            Bitmap bmp = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Kalender2016_Img/MyDesember.jpg");
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
            rel.setBackgroundDrawable(bitmapDrawable);
        }else{
            // The resource name is the theme plus the month suffix, so the default "bg" with "_12"
            // looks up drawable bg_12.
            String bgIDName = bgtheme+blntheme;
            int backgroundImageId = getResources().getIdentifier(bgIDName, "drawable",getActivity().getPackageName());
            rel.setBackgroundResource(backgroundImageId);
        }

        //melihat query dari database
        dbCursor = oprDatabase.selectdata(db, "SELECT  substr(datenya,7,2) as days, datenya ,messagenya, logonya" +
                " FROM kalender_agenda where substr(datenya,1,6)='202012' ");
        // datenya is handled as yyyyMMdd text: for 20201225 the month filter substr(datenya,1,6)
        // gives 202012 and the days column substr(datenya,7,2) gives 25. The row count sizes the
        // three parallel arrays.
        int rows = dbCursor.getCount();

        //Melakukan Looping untuk setup Dialog pesan dan Dialog image/icon

        dayarr = new String [rows];
        logoarr = new String [rows];
        msgarr = new String [rows];

        // moveToFirst is false for a month with no rows, so the arrays stay empty and no cell gets
        // a logo.
        if (dbCursor.moveToFirst()) {

            int indexi = 0;
            while (!dbCursor.isAfterLast()) {
                String dayvalue = dbCursor.getString(dbCursor.getColumnIndex("days"));

                String logovalue = dbCursor.getString(dbCursor.getColumnIndex("logonya"));

                String msgvalue = dbCursor.getString(dbCursor.getColumnIndex("messagenya"));

                dayarr[indexi]=dayvalue;
                logoarr[indexi]=logovalue;
                msgarr[indexi]=msgvalue;

                dbCursor.moveToNext();
                indexi++;
            }

        }

        dbCursor.close();


        Resources res = getResources();
        // Sized 32 so the day number can be used directly as the index.
        imgv = new ImageView[32];
        msgi = new String[32];


        // Each cell is found by building its id name, so day 25 resolves the view id t_25.
        for (dayIndex=1;dayIndex<32;dayIndex++){
            String tanggalNo = "t_"+dayIndex;
            // The handler runs later, when the field dayIndex has already moved past this day, so
            // it needs this fixed copy.
            final int day = dayIndex;
            int resimgid = res.getIdentifier(tanggalNo, "id", getActivity().getPackageName());
            imgv[dayIndex] = (ImageView) rootView.findViewById(resimgid);

            //searching data nya
            for(int iq=0;iq<rows;iq++){
                // Every agenda row is checked against the current day, and the days text "05"
                // parses to 5. When several rows share a day, the last one's logo is the one left
                // on the cell.
                if((Integer.parseInt(dayarr[iq]))==dayIndex){
                    // With a null type, getIdentifier takes the type from the "drawable/" prefix,
                    // e.g. logo value 0003 resolves drawable ig0003.
                    String logofiles ="drawable/ig"+logoarr[iq];


                    msgi[dayIndex] = "entahlah";
                    int imageResource = getResources().getIdentifier(logofiles, null, getActivity().getPackageName());
                    Drawable image = getResources().getDrawable(imageResource);
                    imgv[dayIndex].setImageDrawable(image);
                    imgv[dayIndex].setPadding(0, 20, 20, 0);
                }

            }

            // The listener is set on every day, whether or not it has an agenda row.
            imgv[dayIndex].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The date is rebuilt with two digits, so day 5 gives datenya 20201205, the
                    // same format the month query matched.
                    dbCursor = oprDatabase.selectdata(db, "SELECT  messagenya,logonya FROM kalender_agenda where datenya='202012"+ String.format("%02d", day) +"' ");
                    // Only the first matching row's message is shown; if there is no row, the
                    // click shows nothing.
                    if(dbCursor.moveToFirst()){
                        String msgvalue = dbCursor.getString(dbCursor.getColumnIndex("messagenya"));

                        final Dialog dialog = new Dialog(v.getContext());
                        dialog.setContentView(R.layout.output_dialog);
                        // For day 25 the title reads "Agenda  25 / 12 / 2020 :".
                        dialog.setTitle("Agenda  " + String.format("%02d", day)+ " / 12 / 2020 :");

                        EditText txt = (EditText) dialog.findViewById(R.id.oedittext);
                        txt.setText(msgvalue);

                        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                        // if button is clicked, close the custom dialog
                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();

                    }

                    // The cursor is closed whether or not a row was found, so each click leaves no
                    // cursor open.
                    dbCursor.close();
                }

            });

        }

        // Look up the AdView as a resource and load a request.
        AdView adView = (AdView) rootView.findViewById(R.id.adView);


        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The page opens its own helper in onCreateView, so it closes it with its view.
        oprDatabase.close();
    }
}
