/*
 * Holds one RxJava PublishSubject, created in the constructor and exposed as the converter field.
 */
package app.device;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ConverterHolder
{
	public final PublishSubject converter;
	
	public ConverterHolder()
	{		
		PublishSubject subj = PublishSubject.create();
		this.converter = subj;
	}
}
