/*
 * Copies the items of a list that an ItemFilter accepts into a new, capacity-trimmed ArrayList,
 * keeping input order and leaving the input unchanged.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class ListFilter {
	public static interface ItemFilter<T> {
		boolean matches(T paramT);
	}
	
	public static <T> List<T> filter(List<T> input, ItemFilter<T> itemFilter){
		List<T> output = new ArrayList<T>();
		
		for(T item : input){
			if(itemFilter.matches(item)){
				output.add(item);
			}
		}
		
		((ArrayList)output).trimToSize();
		return output;
	}
}
