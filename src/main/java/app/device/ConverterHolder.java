package app.device;

import app.reactive.PublishSubject;

/**
 * Each holder creates its own subject when it is constructed.
 */
public final class ConverterHolder
{
	public final PublishSubject converter;
	
	public ConverterHolder()
	{		
		PublishSubject subj = new PublishSubject();
		this.converter = subj;
	}
}
