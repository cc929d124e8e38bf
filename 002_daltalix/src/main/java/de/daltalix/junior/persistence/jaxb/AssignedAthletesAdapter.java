package de.daltalix.junior.persistence.jaxb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import de.daltalix.junior.persistence.Athlete;

/**
 * Writes the athletes assigned to the lanes of a team's start as a list ordered by lane, free lanes as null.
 */
public class AssignedAthletesAdapter extends XmlAdapter<Object, Map<Integer, Athlete>> {

	@Override
	public Map<Integer, Athlete> unmarshal(Object value) throws Exception {
		Map<Integer, Athlete> result = new HashMap<>();
		List<?> athletes = (List<?>) value;
		for (int index = 0; index < athletes.size(); index++) {
			if (athletes.get(index) != null) {
				result.put(index, (Athlete) athletes.get(index));
			}
		}
		return result;
	}

	@Override
	public Object marshal(Map<Integer, Athlete> value) throws Exception {
		List<Athlete> result = new ArrayList<>();
		for (Map.Entry<Integer, Athlete> entry : value.entrySet()) {
			while (result.size() <= entry.getKey()) {
				result.add(null);
			}
			result.set(entry.getKey(), entry.getValue());
		}
		return result;
	}
}
