/*
 * Feeds a list view with one row per holding, where each holding is a single '#'-separated string.
 * getView splits the string and parses the purchase, current and XIRR numbers. It shows the two
 * amounts as whole numbers in the en-IN locale and the XIRR to at most two decimals with a percent
 * sign, coloured by its sign. The row count comes straight from the backing list, and the position
 * serves as both item and id.
 */
package com.velletor.app.trust;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CustomAdapter extends BaseAdapter{
	private ArrayList<String> holdreports;
	Context context;
	private boolean isParticular;
	String scheme;
	String amount;
	String currentamt;
	String xirr;
	/**
	 * Static, so every instance shares one inflater, and each constructor replaces it with one
	 * from its own context.
	 */
	private static LayoutInflater inflater;
	
	public CustomAdapter(Context context, ArrayList<String> holdreports2, boolean isParticular)  
    {  
        this.holdreports = holdreports2;  
        this.context = context; 
        this.isParticular=isParticular;
    
        inflater = (LayoutInflater) this.context  
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
    }

	@Override
	public int getCount() 
	{
		return holdreports.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		 Holder holder=new Holder();  
	        View rowView;  
	          
	        // A new row is inflated on every call and convertView is not reused; the Holder only
	        // groups this call's lookups.
	        rowView = inflater.inflate(R.layout.amc_detail_item, null);  
	        holder.Scheme_name=(TextView) rowView.findViewById(R.id.textView4);
	        holder.purchase_value=(TextView) rowView.findViewById(R.id.textView6);
	        holder.current_value=(TextView) rowView.findViewById(R.id.textView10);
	        holder.XIRR=(TextView) rowView.findViewById(R.id.textView12);
	       
	        NumberFormat nf_out = NumberFormat.getInstance(new Locale("en", "in")); //Number Format for Indian Rupees .
	        nf_out.setRoundingMode(RoundingMode.HALF_DOWN);
	        nf_out.setMinimumFractionDigits(0);
			nf_out.setMaximumFractionDigits(0);

			 NumberFormat nf_new = new DecimalFormat("##.##");// Number Format for XIRR
	
	String data = holdreports.get(position);
		// split drops trailing empty pieces, so a row like "A#1#2#3#" yields four pieces and
		// reading index 4 throws; index 3, the gain/loss field, is never read.
		String[] separated=data.split("#");
		
		//Fund name -#- Purchase Value -#- Present Value -#- Gain/Loss -#- XIRR
		scheme=separated[0];
		// These fields are overwritten on every getView call, so they only ever hold the most
		// recently bound row.
		amount=separated[1];
		currentamt=separated[2];
		xirr=separated[4];
		
		// Non-numeric text throws NumberFormatException here, and the exception escapes getView.
		double d_amount= Double.parseDouble(amount);
		double d_currentamt= Double.parseDouble(currentamt);
		double d_xirr= Double.parseDouble(xirr);
		
		
		holder.Scheme_name.setText(scheme);
		holder.purchase_value.setText(nf_out.format(d_amount));
		holder.current_value.setText(nf_out.format(d_currentamt));
		// Example: a current value of 12345.6, with HALF_DOWN and no fraction digits, becomes
		// "12,346", while an XIRR of -3.456 becomes "-3.46%".
		holder.XIRR.setText(nf_new.format(d_xirr)+"%");
		
		// Only strictly negative values turn red; zero and positive values get the fixed hex
		// colour below.
		if(d_xirr < 0){
			holder.XIRR.setTextColor(Color.RED);
		}else{
		holder.XIRR.setTextColor(Color.parseColor("#0e7508"));
		}
	        return rowView;  
	    }
	  public class Holder  
	{  
	        TextView Scheme_name,purchase_value,current_value,XIRR;
	       
	   
	}  
}
