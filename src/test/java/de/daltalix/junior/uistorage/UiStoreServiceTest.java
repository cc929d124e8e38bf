/*
 * Stores, changes, reorders, lists and removes aggregator collections through the UI store and
 * retrieval SOAP services of the embedded server. One test attaches the collection to a
 * competition, the other to a cup. After each step the retrieval service and the all-collections
 * listing are checked. The tests also check the error ids for an unknown collection, competition
 * or cup.
 */
package de.daltalix.junior.uistorage;

import static de.daltalix.junior.EmbeddedServer.assertFails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import de.daltalix.daltalix.junior.AggregatorCollectionInfoType;
import de.daltalix.daltalix.junior.AggregatorCollectionType;
import de.daltalix.daltalix.junior.CompetitionInfoType;
import de.daltalix.daltalix.junior.IDCollectionItemType;
import de.daltalix.daltalix.junior.UiRetrievalPortType;
import de.daltalix.daltalix.junior.UiRetrievalService;
import de.daltalix.daltalix.junior.UiStorePortType;
import de.daltalix.exceptions.KnownExceptions;
import de.daltalix.junior.EmbeddedServer;
import de.daltalix.junior.persistence.core.PersistenceProviderImpl;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.ws.client.WSClients;

public class UiStoreServiceTest {

	/**
	 * Builds a request object holding the name and the aggregator ids in the given order.
	 */
	private static AggregatorCollectionInfoType collection(String name, Integer... aggIds) {
		AggregatorCollectionInfoType info = new AggregatorCollectionInfoType();
		info.setName(name);
		info.getAggIds().addAll(Arrays.asList(aggIds));
		return info;
	}

	/**
	 * Returns the first listed item whose collection id matches, or null when there is none.
	 */
	private static IDCollectionItemType find(List<IDCollectionItemType> items, int id) {
		return items.stream().filter(item -> item.getIdCollection().getId() == id).findFirst().orElse(null);
	}

	@Test
	public void aggregatorCollectionsAreStoredModifiedSortedListedAndRemoved() throws Exception {
		String url = EmbeddedServer.start();
		UiStorePortType uis = WSClients.getUiStoreService();
		UiRetrievalPortType uir = new UiRetrievalService(new URL(url + "/services/UiRetrievalService?wsdl")).getUIRSOAP();
		CompetitionInfoType competition = new CompetitionInfoType();
		competition.setName("Collections " + System.nanoTime());
		int competitionId = WSClients.getCompetitionManagementService().createCompetition(competition).getID();

		// The collection is attached to the competition, and the cup argument is null.
		AggregatorCollectionType stored = uis.storeAggregatorCollection(competitionId, null, collection("Wertung A", -11, -12, -13));
		assertEquals("Wertung A", stored.getName());
		assertEquals(Arrays.asList(-11, -12, -13), stored.getAggIds());
		int id = stored.getId();
		// Modify replaces both name and ids: -11 is dropped and -14 added.
		uis.modifyAggregatorCollection(id, collection("Wertung B", -12, -13, -14));
		// Only a subset of the ids gets a special order. In the stored ids [-12, -13, -14], -14
		// sits at index 2 and -12 at index 0, which gives the expected special order indices [2,
		// 0].
		uis.modifyAggregatorCollectionSortOrder(id, Arrays.asList(-14, -12));

		List<AggregatorCollectionType> read = uir.getAggregatorCollection(competitionId, null);
		assertEquals(1, read.size());
		assertEquals(id, read.get(0).getId());
		assertEquals("Wertung B", read.get(0).getName());
		assertEquals(Arrays.asList(-12, -13, -14), read.get(0).getAggIds());
		assertEquals(Arrays.asList(2, 0), read.get(0).getSpecialOrderIndices());
		// The listing links the collection to its competition and leaves the cup empty.
		IDCollectionItemType listed = find(uir.getAllCollections(), id);
		assertEquals(competitionId, listed.getCompetition().getID());
		assertNull(listed.getCup());

		uis.removeAggregatorCollection(id);
		assertTrue(uir.getAggregatorCollection(competitionId, null).isEmpty());
		assertNull(find(uir.getAllCollections(), id));
		// After removal, removing the same id again fails with ID_NOT_FOUND.
		assertFails(KnownExceptions.ID_NOT_FOUND, () -> uis.removeAggregatorCollection(id));
		assertFails(KnownExceptions.COMPETITION_NOT_FOUND, () -> uis.storeAggregatorCollection(-999999, null, collection("X", -1)));
		assertFails(KnownExceptions.COMPETITION_NOT_FOUND, () -> uir.getAggregatorCollection(-999999, null));
	}

	@Test
	public void collectionsOfACup() throws Exception {
		String url = EmbeddedServer.start();
		UiStorePortType uis = WSClients.getUiStoreService();
		UiRetrievalPortType uir = new UiRetrievalService(new URL(url + "/services/UiRetrievalService?wsdl")).getUIRSOAP();
		PersistenceProviderImpl persistence = PersistenceProviderImpl.getInstance();
		// The cup is created directly through persistence and committed before the service calls,
		// so they can look it up. The catch rolls back and rethrows only on failure.
		persistence.beginTransaction(false);
		int cupId;
		try {
			Cup cup = persistence.createCup("Collections cup " + System.nanoTime(), 8, 10);
			persistence.flush();
			cupId = cup.getId().getSoapId();
			persistence.commitTransaction();
		} catch (Exception e) {
			persistence.rollbackTransaction();
			throw e;
		}

		// For a cup-owned collection the competition argument is null.
		int id = uis.storeAggregatorCollection(null, cupId, collection("Cupwertung", -21, -22)).getId();
		List<AggregatorCollectionType> read = uir.getAggregatorCollection(null, cupId);
		assertEquals(1, read.size());
		assertEquals(Arrays.asList(-21, -22), read.get(0).getAggIds());
		assertEquals(cupId, find(uir.getAllCollections(), id).getCup().getID());
		uis.removeAggregatorCollection(id);
		assertTrue(uir.getAggregatorCollection(null, cupId).isEmpty());
		assertFails(KnownExceptions.CUP_NOT_FOUND, () -> uir.getAggregatorCollection(null, -999999));
	}
}
