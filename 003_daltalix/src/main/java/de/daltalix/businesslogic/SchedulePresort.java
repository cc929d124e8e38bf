/*
 * Orders imported disciplines so that disciplines sharing an external id are placed next to each
 * other, each such set after the disciplines preceding its members in their own competitions.
 * createWkTree groups disciplines by competition, sortDiscForSWISchedule walks the groups in
 * order, and addWithSameIdAndEarlier places a discipline with its matches, recursing into
 * predecessors first. Removing a placed discipline from its group is the shared state that tells
 * every loop what is left.
 */
package de.daltalix.businesslogic;

import de.daltalix.businesslogic.CompetitionImportLogic.ImportedDiscipline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SchedulePresort {
	
	private static class SortWettkampf {
		private long extCSid;
		/**
		 * Copy-on-write so loops can remove entries while iterating; each iterator sees the list
		 * as it was when created.
		 */
		private List<ImportedDiscipline> discs = new CopyOnWriteArrayList<>();
		public SortWettkampf(final long wkExtCSid) {
			extCSid = wkExtCSid;
		}
		public long getExtCSid() {
			return extCSid;
		}
		public List<ImportedDiscipline> getDiscs() {
			return discs;
		}
	}

	/**
	 * Example: competition A holds 1 (id x) and 2 (id y), B holds 3 (id z) and 4 (id y); 1 is
	 * placed alone, then placing 2 finds 4 and first places its predecessor 3, giving [1, 3, 2,
	 * 4].
	 */
	public static List<Integer> sortDiscForSWISchedule(final List<ImportedDiscipline> disciplines) {
		final List<SortWettkampf> wks = createWkTree(disciplines);
		final List<Integer> sortedDiscIds = new ArrayList<>();
		for (SortWettkampf wk : wks) {
			for (final Iterator<ImportedDiscipline> discIt = wk.getDiscs().iterator(); discIt.hasNext();) {
				final ImportedDiscipline disc = discIt.next();
				// the snapshot iterator may still return disciplines that were already placed
				if (!wk.getDiscs().remove(disc)) {
					continue;
				}
				addWithSameIdAndEarlier(sortedDiscIds, disc, wks);
			}
		}
		return sortedDiscIds;
	}
	/**
	 * The caller has already removed currentDisc from its group; its id is added after all
	 * predecessors and before its matches.
	 */
	private static void addWithSameIdAndEarlier(final List<Integer> sortedDiscIds, 
			final ImportedDiscipline currentDisc,
			final List<SortWettkampf> wks) {
		final List<Integer> sameLevelIds = new ArrayList<>();
		for (SortWettkampf wk : wks) {
			final List<ImportedDiscipline> previousDiscs = new ArrayList<>();
			for (final Iterator<ImportedDiscipline> discIt = wk.getDiscs().iterator(); discIt.hasNext();) {
				final ImportedDiscipline disc = discIt.next();
				if (!wk.getDiscs().contains(disc)) {
					continue;
				}
				if (disc.getExtCSId() == currentDisc.getExtCSId()) {
					wk.getDiscs().remove(disc);
					sameLevelIds.add(disc.getId());
					// disciplines preceding the match in this competition have to be placed first
					for (ImportedDiscipline pd : previousDiscs) {
						if (wk.getDiscs().remove(pd)) {
							addWithSameIdAndEarlier(sortedDiscIds, pd, wks);
						}
					}
					continue;
				}
				previousDiscs.add(disc);
			}
		}
		sortedDiscIds.add(currentDisc.getId());
		for (Integer id : sameLevelIds) { sortedDiscIds.add(id); }
	}
	
	/**
	 * A new group starts whenever the competition id differs from the previous discipline's, so a
	 * competition whose disciplines are not adjacent forms several groups.
	 */
	private static List<SortWettkampf> createWkTree(final List<ImportedDiscipline> disciplines) {
		final List<SortWettkampf> wks = new ArrayList<>();
		SortWettkampf curwk = null;
		for (ImportedDiscipline disc : disciplines) {
			if (curwk == null) {
				curwk = new SortWettkampf(disc.getWkExtCSid());
				wks.add(curwk);
			} else {
				if ( curwk.getExtCSid() != disc.getWkExtCSid() ) {
					curwk = new SortWettkampf(disc.getWkExtCSid());
					wks.add(curwk);
				}
			}
			curwk.getDiscs().add(disc);
		}
		return wks;
	}
}
