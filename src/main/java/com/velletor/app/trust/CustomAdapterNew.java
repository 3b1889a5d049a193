/*
 * Feeds a list view with one row per ArrayOfResponse object, reading scheme name, purchase amount,
 * current amount and XIRR through its getters. The three numeric fields arrive as strings and are
 * parsed to doubles. The amounts are shown as rounded whole numbers in the en-IN locale, and the
 * XIRR to at most two decimals with a percent sign, red when negative. Item and id are both the
 * position.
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
import java.util.List;
import java.util.Locale;

public class CustomAdapterNew extends BaseAdapter{
	Context context;
	private boolean isParticular;
	String scheme,amount,currentamt,xirr;
	/**
	 * Static and shared across instances; each constructor overwrites it.
	 */
	private static LayoutInflater inflater;
	List<ArrayOfResponse> list_response;
	
	
	public CustomAdapterNew(Context context,List<ArrayOfResponse> list_response, boolean isParticular)  
    {  
         
        this.context = context; 
        this.isParticular=isParticular;
    	this.list_response=list_response;
        inflater = (LayoutInflater) this.context  
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
    }

	@Override
	public int getCount() 
	{
		return list_response.size();
	}

	@Override
	public Object getItem(int position) {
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
	    // Every call inflates a fresh row and ignores convertView.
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
		
		// A getter returning null or non-numeric text makes parseDouble throw, and the exception
		// leaves getView.
		double d_amount= Double.parseDouble(list_response.get(position).getPurchaseAmount());
		double d_currentamt= Double.parseDouble(list_response.get(position).getCurrentAmount());
		double d_xirr= Double.parseDouble(list_response.get(position).getXIRR());
		
		
		holder.Scheme_name.setText(list_response.get(position).getSchemeName());
		holder.purchase_value.setText(nf_out.format(d_amount));
		holder.current_value.setText(nf_out.format(d_currentamt));
		// For example, a purchase amount of "9999.5" rounds HALF_DOWN to "9,999", and an XIRR of
		// "12.3" prints as "12.3%" because "##.##" drops trailing zeros.
		holder.XIRR.setText(nf_new.format(d_xirr)+"%");
		
		// Zero counts as non-negative and gets the hex colour, not red.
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
