/*
 * Defines a JAXB registry for one XML namespace. Each no-argument create method returns a new
 * instance of one bound class. The two annotated methods at the end wrap an ApExceptionDetail in a
 * JAXBElement under one of two global element names. A JAXBContext built from this class or its
 * package takes in the return types of these methods as bound classes, so this factory decides
 * which classes that context can marshal and unmarshal. The only shared state is the pair of
 * static QName constants, which only the two element methods read. No method needs any other to
 * have been called first.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {


    private final static QName _ApjException_QNAME = new QName("http://www.daltalix.de/DaltaLix/Junior/", "ApjException");
    /**
     * Uses the same namespace as _ApjException_QNAME with a different local part. Both elements
     * carry ApExceptionDetail, so this local name is all that separates an ApjRuntimeException
     * element from an ApjException element in a document.
     */
    private final static QName _ApjRuntimeException_QNAME = new QName("http://www.daltalix.de/DaltaLix/Junior/", "ApjRuntimeException");

    /**
     * JAXB creates a registry through its public no-argument constructor. The factory has no
     * instance fields, so every instance behaves the same, and callers may also construct one
     * directly.
     */
    public ObjectFactory() {
    }

    /**
     * Each call builds a new CommitTransaction through its no-arg constructor and does nothing
     * else. Nothing is cached, so each caller owns the object it gets and may change it without
     * affecting other callers.
     */
    public CommitTransaction createCommitTransaction() {
        return new CommitTransaction();
    }


    /**
     * Besides building objects, each plain create method makes its return type known to a context
     * built from this factory. Deleting this method could drop RollbackTransaction from that
     * context unless some other bound class refers to it.
     */
    public RollbackTransaction createRollbackTransaction() {
        return new RollbackTransaction();
    }


    /**
     * GetLanguages has a matching createGetLanguagesResponse further down. JAXB finds these
     * methods by reflection and not by position, so reordering the methods changes no behaviour.
     */
    public GetLanguages createGetLanguages() {
        return new GetLanguages();
    }


    /**
     * GetCompetitions and GetCompetitionsResponse are registered far apart. A context that must
     * handle both directions of one exchange needs both methods present, wherever they sit in the
     * class.
     */
    public GetCompetitions createGetCompetitions() {
        return new GetCompetitions();
    }


    /**
     * The method takes no input, so it cannot fail on bad arguments. Any exception here could only
     * come from the GetAllCollections constructor itself.
     */
    public GetAllCollections createGetAllCollections() {
        return new GetAllCollections();
    }


    /**
     * This begins a long run of Response classes registered without their counterparts, which
     * follow later. The split has no effect, because registration depends only on each method's
     * return type.
     */
    public RemoveDisciplinResponse createRemoveDisciplinResponse() {
        return new RemoveDisciplinResponse();
    }


    public RemoveAgeClassResponse createRemoveAgeClassResponse() {
        return new RemoveAgeClassResponse();
    }


    public RemoveAthleteResponse createRemoveAthleteResponse() {
        return new RemoveAthleteResponse();
    }


    public RemoveTeamResponse createRemoveTeamResponse() {
        return new RemoveTeamResponse();
    }


    public RemoveCompetitionResponse createRemoveCompetitionResponse() {
        return new RemoveCompetitionResponse();
    }


    /**
     * ModifyAgeClassResponse is registered here, while ModifyAgeClass appears much later. Removing
     * either one affects only that class's presence in the context, not the other's.
     */
    public ModifyAgeClassResponse createModifyAgeClassResponse() {
        return new ModifyAgeClassResponse();
    }


    public ModifyCompetitionResponse createModifyCompetitionResponse() {
        return new ModifyCompetitionResponse();
    }


    public SetUiInfoResponse createSetUiInfoResponse() {
        return new SetUiInfoResponse();
    }


    /**
     * Registers DisconnectProviderFromResultAggregatorResponse. Its counterpart is registered
     * later, next to createConnectProviderToResultAggregatorWarningType.
     */
    public DisconnectProviderFromResultAggregatorResponse createDisconnectProviderFromResultAggregatorResponse() {
        return new DisconnectProviderFromResultAggregatorResponse();
    }


    public ModifyAthleteResponse createModifyAthleteResponse() {
        return new ModifyAthleteResponse();
    }


    public ModifyTeamResponse createModifyTeamResponse() {
        return new ModifyTeamResponse();
    }


    /**
     * Of the three transaction responses, CommitTransactionResponse comes first here. The matching
     * request classes are spread out, and createBeginTransaction appears only much further down.
     */
    public CommitTransactionResponse createCommitTransactionResponse() {
        return new CommitTransactionResponse();
    }


    public BeginTransactionResponse createBeginTransactionResponse() {
        return new BeginTransactionResponse();
    }


    public RollbackTransactionResponse createRollbackTransactionResponse() {
        return new RollbackTransactionResponse();
    }


    public ModifyAggregatorCollectionResponse createModifyAggregatorCollectionResponse() {
        return new ModifyAggregatorCollectionResponse();
    }


    public RemoveAggregatorCollectionResponse createRemoveAggregatorCollectionResponse() {
        return new RemoveAggregatorCollectionResponse();
    }


    /**
     * The SortOrder variant is a separate class from ModifyAggregatorCollectionResponse above.
     * Each has its own registration, and changing one leaves the other's binding untouched.
     */
    public ModifyAggregatorCollectionSortOrderResponse createModifyAggregatorCollectionSortOrderResponse() {
        return new ModifyAggregatorCollectionSortOrderResponse();
    }


    public SetGlobalParameterResponse createSetGlobalParameterResponse() {
        return new SetGlobalParameterResponse();
    }


    public RemoveGlobalParameterResponse createRemoveGlobalParameterResponse() {
        return new RemoveGlobalParameterResponse();
    }


    public RemoveSquadResponse createRemoveSquadResponse() {
        return new RemoveSquadResponse();
    }


    public ModifySquadResponse createModifySquadResponse() {
        return new ModifySquadResponse();
    }


    public AssignSquadsToDiscResponse createAssignSquadsToDiscResponse() {
        return new AssignSquadsToDiscResponse();
    }


    /**
     * SetParticipantListLockResponse pairs with createSetParticipantListLock further down. The two
     * names differ only by the Response suffix, which is easy to mix up when editing.
     */
    public SetParticipantListLockResponse createSetParticipantListLockResponse() {
        return new SetParticipantListLockResponse();
    }


    public ModifyCupResponse createModifyCupResponse() {
        return new ModifyCupResponse();
    }


    public RemoveCupResponse createRemoveCupResponse() {
        return new RemoveCupResponse();
    }


    public AssignCompetitionsResponse createAssignCompetitionsResponse() {
        return new AssignCompetitionsResponse();
    }


    public RemoveCompetitionsResponse createRemoveCompetitionsResponse() {
        return new RemoveCompetitionsResponse();
    }


    public AssignCompItemToCupMasterResponse createAssignCompItemToCupMasterResponse() {
        return new AssignCompItemToCupMasterResponse();
    }


    public RemoveCompItemFromCupMasterResponse createRemoveCompItemFromCupMasterResponse() {
        return new RemoveCompItemFromCupMasterResponse();
    }


    /**
     * MarkAllCompletedResponse and MarkCompletionStateResponse are separate bound classes with
     * separate factory methods. Neither covers the other.
     */
    public MarkAllCompletedResponse createMarkAllCompletedResponse() {
        return new MarkAllCompletedResponse();
    }


    public ModifyCupAgeClassResponse createModifyCupAgeClassResponse() {
        return new ModifyCupAgeClassResponse();
    }


    public ModifyCupTeamResponse createModifyCupTeamResponse() {
        return new ModifyCupTeamResponse();
    }


    public ModifyCupAthleteResponse createModifyCupAthleteResponse() {
        return new ModifyCupAthleteResponse();
    }


    public ModifyCustomColumnResponse createModifyCustomColumnResponse() {
        return new ModifyCustomColumnResponse();
    }


    public RemoveCustomColumnResponse createRemoveCustomColumnResponse() {
        return new RemoveCustomColumnResponse();
    }


    public PromoteToCupAggregatorResponse createPromoteToCupAggregatorResponse() {
        return new PromoteToCupAggregatorResponse();
    }


    public DemoteCupAggregatorResponse createDemoteCupAggregatorResponse() {
        return new DemoteCupAggregatorResponse();
    }


    public MarkCompletionStateResponse createMarkCompletionStateResponse() {
        return new MarkCompletionStateResponse();
    }


    public ModifyClubResponse createModifyClubResponse() {
        return new ModifyClubResponse();
    }


    public RemoveClubResponse createRemoveClubResponse() {
        return new RemoveClubResponse();
    }


    /**
     * SetBibToAthleteResponse is registered here, while the bib-related request and helper classes
     * (GetBibRanking, BibRankType) are registered together much later.
     */
    public SetBibToAthleteResponse createSetBibToAthleteResponse() {
        return new SetBibToAthleteResponse();
    }


    public ShiftRankingResponse createShiftRankingResponse() {
        return new ShiftRankingResponse();
    }


    public FlipAthleteNamesResponse createFlipAthleteNamesResponse() {
        return new FlipAthleteNamesResponse();
    }


    public FlipCupAthleteNamesResponse createFlipCupAthleteNamesResponse() {
        return new FlipCupAthleteNamesResponse();
    }


    public SetBillingPriceResponse createSetBillingPriceResponse() {
        return new SetBillingPriceResponse();
    }


    public SetCupParameterResponse createSetCupParameterResponse() {
        return new SetCupParameterResponse();
    }


    public RemoveCupParameterResponse createRemoveCupParameterResponse() {
        return new RemoveCupParameterResponse();
    }


    public ModifyDisciplinePlaceResponse createModifyDisciplinePlaceResponse() {
        return new ModifyDisciplinePlaceResponse();
    }


    public RemoveScheduleItemResponse createRemoveScheduleItemResponse() {
        return new RemoveScheduleItemResponse();
    }


    public RemoveDisciplinePlaceResponse createRemoveDisciplinePlaceResponse() {
        return new RemoveDisciplinePlaceResponse();
    }


    /**
     * SaveSessionInformationResponse is the last of the leading run of Response-only methods. From
     * here on, request classes, responses and helper types are mixed together.
     */
    public SaveSessionInformationResponse createSaveSessionInformationResponse() {
        return new SaveSessionInformationResponse();
    }


    /**
     * CreateDisciplin is followed by DisciplinInfoType, CreateDisciplinResponse and DisciplinType,
     * so this group registers four classes for one operation.
     */
    public CreateDisciplin createCreateDisciplin() {
        return new CreateDisciplin();
    }


    /**
     * A helper type, not a top-level message. Registering it here keeps it bound to the context
     * even if no other registered class refers to it.
     */
    public DisciplinInfoType createDisciplinInfoType() {
        return new DisciplinInfoType();
    }


    public CreateDisciplinResponse createCreateDisciplinResponse() {
        return new CreateDisciplinResponse();
    }


    public DisciplinType createDisciplinType() {
        return new DisciplinType();
    }


    /**
     * SetResult is followed by LaneHeatType and ResultType, then SetResultResponse. All four
     * become bound together when the context is built from this factory.
     */
    public SetResult createSetResult() {
        return new SetResult();
    }


    public LaneHeatType createLaneHeatType() {
        return new LaneHeatType();
    }


    public ResultType createResultType() {
        return new ResultType();
    }


    public SetResultResponse createSetResultResponse() {
        return new SetResultResponse();
    }


    public AssignAthleteToHeat createAssignAthleteToHeat() {
        return new AssignAthleteToHeat();
    }


    public AssignAthleteToHeatResponse createAssignAthleteToHeatResponse() {
        return new AssignAthleteToHeatResponse();
    }


    /**
     * GetAthletes, StringSearchType, GetAthletesResponse and AthleteType are registered in a row.
     * Each call still returns an independent new object.
     */
    public GetAthletes createGetAthletes() {
        return new GetAthletes();
    }


    /**
     * StringSearchType is registered next to GetAthletes, but it is an ordinary bound class. Any
     * other registered class may use it as well.
     */
    public StringSearchType createStringSearchType() {
        return new StringSearchType();
    }


    public GetAthletesResponse createGetAthletesResponse() {
        return new GetAthletesResponse();
    }


    /**
     * AthleteType is a different class from AthleteInfoType, AthleteInfoDataType and
     * AthleteNameType, all registered separately below. Changes to one do not carry over to the
     * others.
     */
    public AthleteType createAthleteType() {
        return new AthleteType();
    }


    public GetAthleteInfo createGetAthleteInfo() {
        return new GetAthleteInfo();
    }


    public GetAthleteInfoResponse createGetAthleteInfoResponse() {
        return new GetAthleteInfoResponse();
    }


    /**
     * Registered next to the athlete-info methods. CompetitionType is also a separate class from
     * CompetitionInfoType, which is registered later.
     */
    public CompetitionType createCompetitionType() {
        return new CompetitionType();
    }


    public GetTeams createGetTeams() {
        return new GetTeams();
    }


    public GetTeamsResponse createGetTeamsResponse() {
        return new GetTeamsResponse();
    }


    public TeamType createTeamType() {
        return new TeamType();
    }


    public GetTeamInfo createGetTeamInfo() {
        return new GetTeamInfo();
    }


    public GetTeamInfoResponse createGetTeamInfoResponse() {
        return new GetTeamInfoResponse();
    }


    public GetAgeClasses createGetAgeClasses() {
        return new GetAgeClasses();
    }


    public GetAgeClassesResponse createGetAgeClassesResponse() {
        return new GetAgeClassesResponse();
    }


    /**
     * AgeClassType sits between GetAgeClassesResponse and GetAgeClassInfo. CupAgeClassType and
     * CompetitionAgeClassType further down are distinct classes.
     */
    public AgeClassType createAgeClassType() {
        return new AgeClassType();
    }


    public GetAgeClassInfo createGetAgeClassInfo() {
        return new GetAgeClassInfo();
    }


    public GetAgeClassInfoResponse createGetAgeClassInfoResponse() {
        return new GetAgeClassInfoResponse();
    }


    public GetDisciplines createGetDisciplines() {
        return new GetDisciplines();
    }


    public GetDisciplinesResponse createGetDisciplinesResponse() {
        return new GetDisciplinesResponse();
    }


    public GetDisciplineInfo createGetDisciplineInfo() {
        return new GetDisciplineInfo();
    }


    public GetDisciplineInfoResponse createGetDisciplineInfoResponse() {
        return new GetDisciplineInfoResponse();
    }


    public GetResultAggregators createGetResultAggregators() {
        return new GetResultAggregators();
    }


    /**
     * ResultTableType is registered before GetResultAggregatorsResponse, although GetResultTable
     * and its response come later. Order does not matter for binding.
     */
    public ResultTableType createResultTableType() {
        return new ResultTableType();
    }


    public GetResultAggregatorsResponse createGetResultAggregatorsResponse() {
        return new GetResultAggregatorsResponse();
    }


    public ResultAggregatorTemplateType createResultAggregatorTemplateType() {
        return new ResultAggregatorTemplateType();
    }


    public GetResultAggregatorInfo createGetResultAggregatorInfo() {
        return new GetResultAggregatorInfo();
    }


    public GetResultAggregatorInfoResponse createGetResultAggregatorInfoResponse() {
        return new GetResultAggregatorInfoResponse();
    }


    public GetResultTable createGetResultTable() {
        return new GetResultTable();
    }


    public GetResultTableResponse createGetResultTableResponse() {
        return new GetResultTableResponse();
    }


    /**
     * AssignedResultType is the last class in the GetResultTable group. Without this method it
     * would be bound only if another bound class referred to it.
     */
    public AssignedResultType createAssignedResultType() {
        return new AssignedResultType();
    }


    public GetDisciplinParticipants createGetDisciplinParticipants() {
        return new GetDisciplinParticipants();
    }


    public GetDisciplinParticipantsResponse createGetDisciplinParticipantsResponse() {
        return new GetDisciplinParticipantsResponse();
    }


    /**
     * HeatParticipantsType closes the GetDisciplinParticipants group. The spelling Disciplin is
     * kept as written, because the class names must match exactly.
     */
    public HeatParticipantsType createHeatParticipantsType() {
        return new HeatParticipantsType();
    }


    public SetPosition createSetPosition() {
        return new SetPosition();
    }


    /**
     * SetPosition, PosAssignmentsType and SetPositionResponse are registered consecutively. Each
     * is a separate class with its own constructor.
     */
    public PosAssignmentsType createPosAssignmentsType() {
        return new PosAssignmentsType();
    }


    public SetPositionResponse createSetPositionResponse() {
        return new SetPositionResponse();
    }


    public AssignResultAggregator createAssignResultAggregator() {
        return new AssignResultAggregator();
    }


    /**
     * ResultAggregatorInstanceInfoType and ResultAggregatorInstanceType, two methods below, are
     * distinct classes. Passing an object of one where the other is expected will not compile.
     */
    public ResultAggregatorInstanceInfoType createResultAggregatorInstanceInfoType() {
        return new ResultAggregatorInstanceInfoType();
    }


    public AssignResultAggregatorResponse createAssignResultAggregatorResponse() {
        return new AssignResultAggregatorResponse();
    }


    public ResultAggregatorInstanceType createResultAggregatorInstanceType() {
        return new ResultAggregatorInstanceType();
    }


    /**
     * AssignResultAggregatorWarningType closes the AssignResultAggregator group. It follows the
     * same pattern as the other WarningType classes registered later.
     */
    public AssignResultAggregatorWarningType createAssignResultAggregatorWarningType() {
        return new AssignResultAggregatorWarningType();
    }


    public RemoveResultAggregator createRemoveResultAggregator() {
        return new RemoveResultAggregator();
    }


    public RemoveDisciplin createRemoveDisciplin() {
        return new RemoveDisciplin();
    }


    public CreateAgeClass createCreateAgeClass() {
        return new CreateAgeClass();
    }


    public AgeClassInfoType createAgeClassInfoType() {
        return new AgeClassInfoType();
    }


    public CreateAgeClassResponse createCreateAgeClassResponse() {
        return new CreateAgeClassResponse();
    }


    public RemoveAgeClass createRemoveAgeClass() {
        return new RemoveAgeClass();
    }


    public AddAthlete createAddAthlete() {
        return new AddAthlete();
    }


    /**
     * AthleteInfoDataType is registered between AddAthlete and AddAthleteResponse. It is a
     * different class from AthleteInfoType, registered near the end.
     */
    public AthleteInfoDataType createAthleteInfoDataType() {
        return new AthleteInfoDataType();
    }


    public AddAthleteResponse createAddAthleteResponse() {
        return new AddAthleteResponse();
    }


    public RemoveAthlete createRemoveAthlete() {
        return new RemoveAthlete();
    }


    public RemoveTeam createRemoveTeam() {
        return new RemoveTeam();
    }


    public AddTeam createAddTeam() {
        return new AddTeam();
    }


    public TeamInfoDataType createTeamInfoDataType() {
        return new TeamInfoDataType();
    }


    public AddTeamResponse createAddTeamResponse() {
        return new AddTeamResponse();
    }


    public CreateCompetition createCreateCompetition() {
        return new CreateCompetition();
    }


    public CompetitionInfoType createCompetitionInfoType() {
        return new CompetitionInfoType();
    }


    public CreateCompetitionResponse createCreateCompetitionResponse() {
        return new CreateCompetitionResponse();
    }


    public RemoveCompetition createRemoveCompetition() {
        return new RemoveCompetition();
    }


    public GetCompetitionsResponse createGetCompetitionsResponse() {
        return new GetCompetitionsResponse();
    }


    public ModifyAthlete createModifyAthlete() {
        return new ModifyAthlete();
    }


    public ModifyTeam createModifyTeam() {
        return new ModifyTeam();
    }


    public ModifyDisciplin createModifyDisciplin() {
        return new ModifyDisciplin();
    }


    public ModifyDisciplinResponse createModifyDisciplinResponse() {
        return new ModifyDisciplinResponse();
    }


    /**
     * ModifyDisciplinWarningType follows ModifyDisciplinResponse. It is bound on its own, so it
     * stays available even if the response class changes.
     */
    public ModifyDisciplinWarningType createModifyDisciplinWarningType() {
        return new ModifyDisciplinWarningType();
    }


    public ModifyAgeClass createModifyAgeClass() {
        return new ModifyAgeClass();
    }


    public ModifyCompetition createModifyCompetition() {
        return new ModifyCompetition();
    }


    public SetUiInfo createSetUiInfo() {
        return new SetUiInfo();
    }


    public GetUiInfo createGetUiInfo() {
        return new GetUiInfo();
    }


    public GetUiInfoResponse createGetUiInfoResponse() {
        return new GetUiInfoResponse();
    }


    /**
     * ModifyAssignedResultAggregator, its response and its WarningType are registered together as
     * three independent classes.
     */
    public ModifyAssignedResultAggregator createModifyAssignedResultAggregator() {
        return new ModifyAssignedResultAggregator();
    }


    public ModifyAssignedResultAggregatorResponse createModifyAssignedResultAggregatorResponse() {
        return new ModifyAssignedResultAggregatorResponse();
    }


    public ModifyAssignedResultAggregatorWarningType createModifyAssignedResultAggregatorWarningType() {
        return new ModifyAssignedResultAggregatorWarningType();
    }


    public ConnectProviderToResultAggregator createConnectProviderToResultAggregator() {
        return new ConnectProviderToResultAggregator();
    }


    public ConnectProviderToResultAggregatorResponse createConnectProviderToResultAggregatorResponse() {
        return new ConnectProviderToResultAggregatorResponse();
    }


    public ConnectProviderToResultAggregatorWarningType createConnectProviderToResultAggregatorWarningType() {
        return new ConnectProviderToResultAggregatorWarningType();
    }


    public DisconnectProviderFromResultAggregator createDisconnectProviderFromResultAggregator() {
        return new DisconnectProviderFromResultAggregator();
    }


    /**
     * BeginTransaction appears long after the commit and rollback classes. Because discovery is
     * reflective, its late position makes no difference to the context.
     */
    public BeginTransaction createBeginTransaction() {
        return new BeginTransaction();
    }


    public GetResultAggregatorTree createGetResultAggregatorTree() {
        return new GetResultAggregatorTree();
    }


    public GetResultAggregatorTreeResponse createGetResultAggregatorTreeResponse() {
        return new GetResultAggregatorTreeResponse();
    }


    /**
     * AggregatorTreeNodeType closes the GetResultAggregatorTree group. Like the other helper
     * types, it is bound here whether or not another class refers to it.
     */
    public AggregatorTreeNodeType createAggregatorTreeNodeType() {
        return new AggregatorTreeNodeType();
    }


    public GetUiInfos createGetUiInfos() {
        return new GetUiInfos();
    }


    /**
     * UiInfoKey and UiInfoKeyValuePair are two separate classes, each with its own factory method.
     */
    public UiInfoKey createUiInfoKey() {
        return new UiInfoKey();
    }


    public GetUiInfosResponse createGetUiInfosResponse() {
        return new GetUiInfosResponse();
    }


    /**
     * Completes the GetUiInfos group. Every object returned here is new and shares nothing with
     * earlier results.
     */
    public UiInfoKeyValuePair createUiInfoKeyValuePair() {
        return new UiInfoKeyValuePair();
    }


    /**
     * ApExceptionDetail is also the declared type of the two element methods at the end. Renaming
     * or moving this class means updating those methods, their JAXBElement type arguments and
     * their class literals together.
     */
    public ApExceptionDetail createApExceptionDetail() {
        return new ApExceptionDetail();
    }


    public GetToplevelSourceDisciplines createGetToplevelSourceDisciplines() {
        return new GetToplevelSourceDisciplines();
    }


    public GetToplevelSourceDisciplinesResponse createGetToplevelSourceDisciplinesResponse() {
        return new GetToplevelSourceDisciplinesResponse();
    }


    public GetLanguagesResponse createGetLanguagesResponse() {
        return new GetLanguagesResponse();
    }


    /**
     * LanguageType follows GetLanguagesResponse, whose request class was registered near the top.
     */
    public LanguageType createLanguageType() {
        return new LanguageType();
    }


    public GetExceptionMessages createGetExceptionMessages() {
        return new GetExceptionMessages();
    }


    public GetExceptionMessagesResponse createGetExceptionMessagesResponse() {
        return new GetExceptionMessagesResponse();
    }


    /**
     * ExceptionMessageType closes the GetExceptionMessages group. It is a separate class from
     * ApExceptionDetail, which the element declarations below use.
     */
    public ExceptionMessageType createExceptionMessageType() {
        return new ExceptionMessageType();
    }


    public StoreAggregatorCollection createStoreAggregatorCollection() {
        return new StoreAggregatorCollection();
    }


    public AggregatorCollectionInfoType createAggregatorCollectionInfoType() {
        return new AggregatorCollectionInfoType();
    }


    public RemoveResultAggregatorResponse createRemoveResultAggregatorResponse() {
        return new RemoveResultAggregatorResponse();
    }


    public StoreAggregatorCollectionResponse createStoreAggregatorCollectionResponse() {
        return new StoreAggregatorCollectionResponse();
    }


    /**
     * AggregatorCollectionType differs from AggregatorCollectionInfoType above. Both are bound,
     * each through its own method.
     */
    public AggregatorCollectionType createAggregatorCollectionType() {
        return new AggregatorCollectionType();
    }


    public ModifyAggregatorCollection createModifyAggregatorCollection() {
        return new ModifyAggregatorCollection();
    }


    public RemoveAggregatorCollection createRemoveAggregatorCollection() {
        return new RemoveAggregatorCollection();
    }


    public GetAggregatorCollection createGetAggregatorCollection() {
        return new GetAggregatorCollection();
    }


    public GetAggregatorCollectionResponse createGetAggregatorCollectionResponse() {
        return new GetAggregatorCollectionResponse();
    }


    public SetGlobalParameter createSetGlobalParameter() {
        return new SetGlobalParameter();
    }


    /**
     * GlobalParametersInfoType and GlobalParametersType, registered a few methods below, are
     * distinct bound classes.
     */
    public GlobalParametersInfoType createGlobalParametersInfoType() {
        return new GlobalParametersInfoType();
    }


    public GetGlobalParameters createGetGlobalParameters() {
        return new GetGlobalParameters();
    }


    public GetGlobalParametersResponse createGetGlobalParametersResponse() {
        return new GetGlobalParametersResponse();
    }


    public GlobalParametersType createGlobalParametersType() {
        return new GlobalParametersType();
    }


    public RemoveGlobalParameter createRemoveGlobalParameter() {
        return new RemoveGlobalParameter();
    }


    /**
     * ExportCompetition is followed by its response and then by the ImportCompetition pair. All
     * four are independent registrations.
     */
    public ExportCompetition createExportCompetition() {
        return new ExportCompetition();
    }


    public ExportCompetitionResponse createExportCompetitionResponse() {
        return new ExportCompetitionResponse();
    }


    /**
     * ImportCompetition is a separate class from ImportParticipants, which is registered later.
     */
    public ImportCompetition createImportCompetition() {
        return new ImportCompetition();
    }


    public ImportCompetitionResponse createImportCompetitionResponse() {
        return new ImportCompetitionResponse();
    }


    public RemoveSquad createRemoveSquad() {
        return new RemoveSquad();
    }


    public AddSquad createAddSquad() {
        return new AddSquad();
    }


    public SquadInfoDataType createSquadInfoDataType() {
        return new SquadInfoDataType();
    }


    public AddSquadResponse createAddSquadResponse() {
        return new AddSquadResponse();
    }


    public SquadType createSquadType() {
        return new SquadType();
    }


    public ModifySquad createModifySquad() {
        return new ModifySquad();
    }


    public GetSquads createGetSquads() {
        return new GetSquads();
    }


    public GetSquadsResponse createGetSquadsResponse() {
        return new GetSquadsResponse();
    }


    /**
     * DuplicateSquadCustomNamesType is registered after GetSquadsResponse, inside the squad group.
     */
    public DuplicateSquadCustomNamesType createDuplicateSquadCustomNamesType() {
        return new DuplicateSquadCustomNamesType();
    }


    public AssignSquadsToDisc createAssignSquadsToDisc() {
        return new AssignSquadsToDisc();
    }


    public GetSquadDiscAssignments createGetSquadDiscAssignments() {
        return new GetSquadDiscAssignments();
    }


    public GetSquadDiscAssignmentsResponse createGetSquadDiscAssignmentsResponse() {
        return new GetSquadDiscAssignmentsResponse();
    }


    public SetParticipantListLock createSetParticipantListLock() {
        return new SetParticipantListLock();
    }


    public CreateCup createCreateCup() {
        return new CreateCup();
    }


    public CupInfoDataType createCupInfoDataType() {
        return new CupInfoDataType();
    }


    /**
     * GetCupResponse is registered well before createGetCup. Method order has no effect on
     * binding.
     */
    public GetCupResponse createGetCupResponse() {
        return new GetCupResponse();
    }


    public CupType createCupType() {
        return new CupType();
    }


    public ModifyCup createModifyCup() {
        return new ModifyCup();
    }


    public RemoveCup createRemoveCup() {
        return new RemoveCup();
    }


    public AssignCompetitions createAssignCompetitions() {
        return new AssignCompetitions();
    }


    /**
     * CreateCupResponse comes after AssignCompetitions and not directly after CreateCup, again
     * with no effect on the context.
     */
    public CreateCupResponse createCreateCupResponse() {
        return new CreateCupResponse();
    }


    public GetCups createGetCups() {
        return new GetCups();
    }


    public GetCupsResponse createGetCupsResponse() {
        return new GetCupsResponse();
    }


    public RemoveCompetitions createRemoveCompetitions() {
        return new RemoveCompetitions();
    }


    public GetCupAgeClasses createGetCupAgeClasses() {
        return new GetCupAgeClasses();
    }


    public GetCupAgeClassesResponse createGetCupAgeClassesResponse() {
        return new GetCupAgeClassesResponse();
    }


    public CupAgeClassType createCupAgeClassType() {
        return new CupAgeClassType();
    }


    public GetCupTeams createGetCupTeams() {
        return new GetCupTeams();
    }


    public GetCupTeamsResponse createGetCupTeamsResponse() {
        return new GetCupTeamsResponse();
    }


    public CupTeamType createCupTeamType() {
        return new CupTeamType();
    }


    public GetCupAthletes createGetCupAthletes() {
        return new GetCupAthletes();
    }


    public GetCupAthletesResponse createGetCupAthletesResponse() {
        return new GetCupAthletesResponse();
    }


    public CupAthleteType createCupAthleteType() {
        return new CupAthleteType();
    }


    public AssignCompItemToCupMaster createAssignCompItemToCupMaster() {
        return new AssignCompItemToCupMaster();
    }


    public RemoveCompItemFromCupMaster createRemoveCompItemFromCupMaster() {
        return new RemoveCompItemFromCupMaster();
    }


    public MarkAllCompleted createMarkAllCompleted() {
        return new MarkAllCompleted();
    }


    public ModifyCupAgeClass createModifyCupAgeClass() {
        return new ModifyCupAgeClass();
    }


    /**
     * CustomInformationsDataType sits among the ModifyCup* methods. CustomInformationType, near
     * the end, is a different class.
     */
    public CustomInformationsDataType createCustomInformationsDataType() {
        return new CustomInformationsDataType();
    }


    public ModifyCupTeam createModifyCupTeam() {
        return new ModifyCupTeam();
    }


    public ModifyCupAthlete createModifyCupAthlete() {
        return new ModifyCupAthlete();
    }


    public AddCustomColumn createAddCustomColumn() {
        return new AddCustomColumn();
    }


    public CustomColumnInfoType createCustomColumnInfoType() {
        return new CustomColumnInfoType();
    }


    public AddCustomColumnResponse createAddCustomColumnResponse() {
        return new AddCustomColumnResponse();
    }


    /**
     * CustomColumnType, CustomColumnInfoType and CustomColumnInfoDataType are three separate
     * classes, each registered on its own.
     */
    public CustomColumnType createCustomColumnType() {
        return new CustomColumnType();
    }


    public RemoveCustomColumn createRemoveCustomColumn() {
        return new RemoveCustomColumn();
    }


    public ModifyCustomColumn createModifyCustomColumn() {
        return new ModifyCustomColumn();
    }


    public CustomColumnInfoDataType createCustomColumnInfoDataType() {
        return new CustomColumnInfoDataType();
    }


    public PromoteToCupAggregator createPromoteToCupAggregator() {
        return new PromoteToCupAggregator();
    }


    public DemoteCupAggregator createDemoteCupAggregator() {
        return new DemoteCupAggregator();
    }


    public GetFinisherTeams createGetFinisherTeams() {
        return new GetFinisherTeams();
    }


    public GetFinisherTeamsResponse createGetFinisherTeamsResponse() {
        return new GetFinisherTeamsResponse();
    }


    public GetFinisherAthletes createGetFinisherAthletes() {
        return new GetFinisherAthletes();
    }


    public GetFinisherAthletesResponse createGetFinisherAthletesResponse() {
        return new GetFinisherAthletesResponse();
    }


    /**
     * FinisherType follows both GetFinisherTeamsResponse and GetFinisherAthletesResponse. It has
     * one registration, however many classes refer to it.
     */
    public FinisherType createFinisherType() {
        return new FinisherType();
    }


    public MarkCompletionState createMarkCompletionState() {
        return new MarkCompletionState();
    }


    public GetCupAggregators createGetCupAggregators() {
        return new GetCupAggregators();
    }


    public GetCupAggregatorsResponse createGetCupAggregatorsResponse() {
        return new GetCupAggregatorsResponse();
    }


    public GetCustomCupColumns createGetCustomCupColumns() {
        return new GetCustomCupColumns();
    }


    public GetCustomCupColumnsResponse createGetCustomCupColumnsResponse() {
        return new GetCustomCupColumnsResponse();
    }


    /**
     * createGetCup sits far from createGetCupResponse. Both must stay for a context to bind both
     * classes.
     */
    public GetCup createGetCup() {
        return new GetCup();
    }


    public AddClub createAddClub() {
        return new AddClub();
    }


    public ClubInfoDataType createClubInfoDataType() {
        return new ClubInfoDataType();
    }


    public AddClubResponse createAddClubResponse() {
        return new AddClubResponse();
    }


    public ClubType createClubType() {
        return new ClubType();
    }


    public ModifyClub createModifyClub() {
        return new ModifyClub();
    }


    public RemoveClub createRemoveClub() {
        return new RemoveClub();
    }


    public GetClubs createGetClubs() {
        return new GetClubs();
    }


    public GetClubsResponse createGetClubsResponse() {
        return new GetClubsResponse();
    }


    public GetClubBilling createGetClubBilling() {
        return new GetClubBilling();
    }


    public GetClubBillingResponse createGetClubBillingResponse() {
        return new GetClubBillingResponse();
    }


    /**
     * ClubBillingInfoType closes the GetClubBilling group. BillingTeam and TeamlessAthleteBilling
     * are registered separately near the end.
     */
    public ClubBillingInfoType createClubBillingInfoType() {
        return new ClubBillingInfoType();
    }


    public SetBibToAthlete createSetBibToAthlete() {
        return new SetBibToAthlete();
    }


    public GetBibRanking createGetBibRanking() {
        return new GetBibRanking();
    }


    public GetBibRankingResponse createGetBibRankingResponse() {
        return new GetBibRankingResponse();
    }


    /**
     * BibRankType follows GetBibRankingResponse. It is bound independently of SetBibToAthlete and
     * CheckAmbiguousBibResults.
     */
    public BibRankType createBibRankType() {
        return new BibRankType();
    }


    public CheckAmbiguousBibResults createCheckAmbiguousBibResults() {
        return new CheckAmbiguousBibResults();
    }


    public CheckAmbiguousBibResultsResponse createCheckAmbiguousBibResultsResponse() {
        return new CheckAmbiguousBibResultsResponse();
    }


    /**
     * AmbiguousResultType differs from AmbiguousBibResultType, registered near the end. Each has
     * its own factory method.
     */
    public AmbiguousResultType createAmbiguousResultType() {
        return new AmbiguousResultType();
    }


    public ShiftRanking createShiftRanking() {
        return new ShiftRanking();
    }


    public AllocateBlancAthleteBarcode createAllocateBlancAthleteBarcode() {
        return new AllocateBlancAthleteBarcode();
    }


    public AllocateBlancAthleteBarcodeResponse createAllocateBlancAthleteBarcodeResponse() {
        return new AllocateBlancAthleteBarcodeResponse();
    }


    /**
     * IntegerRangeType is registered in the AllocateBlancAthleteBarcode group. IntegerConstraints,
     * the last plain create method, is a different class.
     */
    public IntegerRangeType createIntegerRangeType() {
        return new IntegerRangeType();
    }


    public CheckParticipantConstraints createCheckParticipantConstraints() {
        return new CheckParticipantConstraints();
    }


    public CheckParticipantConstraintsResponse createCheckParticipantConstraintsResponse() {
        return new CheckParticipantConstraintsResponse();
    }


    public InvalidParticipantType createInvalidParticipantType() {
        return new InvalidParticipantType();
    }


    public GetAllCollectionsResponse createGetAllCollectionsResponse() {
        return new GetAllCollectionsResponse();
    }


    /**
     * IDCollectionItemType follows GetAllCollectionsResponse, whose request class appears near the
     * top.
     */
    public IDCollectionItemType createIDCollectionItemType() {
        return new IDCollectionItemType();
    }


    public ImportParticipants createImportParticipants() {
        return new ImportParticipants();
    }


    public ImportParticipantsResponse createImportParticipantsResponse() {
        return new ImportParticipantsResponse();
    }


    public FlipAthleteNames createFlipAthleteNames() {
        return new FlipAthleteNames();
    }


    public FlipCupAthleteNames createFlipCupAthleteNames() {
        return new FlipCupAthleteNames();
    }


    public SetBillingPrice createSetBillingPrice() {
        return new SetBillingPrice();
    }


    /**
     * GetBillingPrice and its response are a separate pair from SetBillingPrice and
     * SetBillingPriceResponse.
     */
    public GetBillingPrice createGetBillingPrice() {
        return new GetBillingPrice();
    }


    public GetBillingPriceResponse createGetBillingPriceResponse() {
        return new GetBillingPriceResponse();
    }


    public ModifyAggregatorCollectionSortOrder createModifyAggregatorCollectionSortOrder() {
        return new ModifyAggregatorCollectionSortOrder();
    }


    public SetCupParameter createSetCupParameter() {
        return new SetCupParameter();
    }


    public RemoveCupParameter createRemoveCupParameter() {
        return new RemoveCupParameter();
    }


    public GetCupParameters createGetCupParameters() {
        return new GetCupParameters();
    }


    public GetCupParametersResponse createGetCupParametersResponse() {
        return new GetCupParametersResponse();
    }


    public GetDisciplinePlaces createGetDisciplinePlaces() {
        return new GetDisciplinePlaces();
    }


    public GetDisciplinePlacesResponse createGetDisciplinePlacesResponse() {
        return new GetDisciplinePlacesResponse();
    }


    /**
     * DisciplinePlaceType differs from DisciplinePlaceInfoType and DisciplinePlaceInfoDataType,
     * both registered on their own.
     */
    public DisciplinePlaceType createDisciplinePlaceType() {
        return new DisciplinePlaceType();
    }


    public CreateDisciplinePlace createCreateDisciplinePlace() {
        return new CreateDisciplinePlace();
    }


    public DisciplinePlaceInfoDataType createDisciplinePlaceInfoDataType() {
        return new DisciplinePlaceInfoDataType();
    }


    public CreateDisciplinePlaceResponse createCreateDisciplinePlaceResponse() {
        return new CreateDisciplinePlaceResponse();
    }


    public ModifyDisciplinePlace createModifyDisciplinePlace() {
        return new ModifyDisciplinePlace();
    }


    public SetScheduleItem createSetScheduleItem() {
        return new SetScheduleItem();
    }


    public ScheduleItemInfoDataType createScheduleItemInfoDataType() {
        return new ScheduleItemInfoDataType();
    }


    public SetScheduleItemResponse createSetScheduleItemResponse() {
        return new SetScheduleItemResponse();
    }


    /**
     * ScheduleItemType follows SetScheduleItemResponse. ScheduleItemInfoType near the end is a
     * separate class.
     */
    public ScheduleItemType createScheduleItemType() {
        return new ScheduleItemType();
    }


    public RemoveScheduleItem createRemoveScheduleItem() {
        return new RemoveScheduleItem();
    }


    public GetSquadSchedule createGetSquadSchedule() {
        return new GetSquadSchedule();
    }


    public GetSquadScheduleResponse createGetSquadScheduleResponse() {
        return new GetSquadScheduleResponse();
    }


    public SquadScheduleItemType createSquadScheduleItemType() {
        return new SquadScheduleItemType();
    }


    public GetDisciplineSchedule createGetDisciplineSchedule() {
        return new GetDisciplineSchedule();
    }


    public GetDisciplineScheduleResponse createGetDisciplineScheduleResponse() {
        return new GetDisciplineScheduleResponse();
    }


    public DisciplineScheduleItemType createDisciplineScheduleItemType() {
        return new DisciplineScheduleItemType();
    }


    public RemoveDisciplinePlace createRemoveDisciplinePlace() {
        return new RemoveDisciplinePlace();
    }


    public GetPossibleDisciplinePlaces createGetPossibleDisciplinePlaces() {
        return new GetPossibleDisciplinePlaces();
    }


    public GetPossibleDisciplinePlacesResponse createGetPossibleDisciplinePlacesResponse() {
        return new GetPossibleDisciplinePlacesResponse();
    }


    /**
     * SquadDisciplinePlaceType closes the GetPossibleDisciplinePlaces group. It is distinct from
     * PlaceOfDisciplineType, registered later.
     */
    public SquadDisciplinePlaceType createSquadDisciplinePlaceType() {
        return new SquadDisciplinePlaceType();
    }


    public GetAthletesWithoutValidSingleResults createGetAthletesWithoutValidSingleResults() {
        return new GetAthletesWithoutValidSingleResults();
    }


    public GetAthletesWithoutValidSingleResultsResponse createGetAthletesWithoutValidSingleResultsResponse() {
        return new GetAthletesWithoutValidSingleResultsResponse();
    }


    public AthleteWithoutValidResultType createAthleteWithoutValidResultType() {
        return new AthleteWithoutValidResultType();
    }


    public GetMissingResults createGetMissingResults() {
        return new GetMissingResults();
    }


    public GetMissingResultsResponse createGetMissingResultsResponse() {
        return new GetMissingResultsResponse();
    }


    /**
     * MissingResultType differs from MissingRankType, registered near the end.
     */
    public MissingResultType createMissingResultType() {
        return new MissingResultType();
    }


    public CheckResultPlausibility createCheckResultPlausibility() {
        return new CheckResultPlausibility();
    }


    public CheckResultPlausibilityResponse createCheckResultPlausibilityResponse() {
        return new CheckResultPlausibilityResponse();
    }


    public CheckResultRankingPlausibility createCheckResultRankingPlausibility() {
        return new CheckResultRankingPlausibility();
    }


    public CheckResultRankingPlausibilityResponse createCheckResultRankingPlausibilityResponse() {
        return new CheckResultRankingPlausibilityResponse();
    }


    /**
     * RankingIssueType follows CheckResultRankingPlausibilityResponse. CheckResultPlausibility has
     * no helper type registered next to it.
     */
    public RankingIssueType createRankingIssueType() {
        return new RankingIssueType();
    }


    /**
     * MergePDF and MergePDFResponse are registered like every other pair: one new object per call
     * and nothing shared.
     */
    public MergePDF createMergePDF() {
        return new MergePDF();
    }


    public MergePDFResponse createMergePDFResponse() {
        return new MergePDFResponse();
    }


    public SaveSessionInformation createSaveSessionInformation() {
        return new SaveSessionInformation();
    }


    /**
     * SessionInformationsType sits between SaveSessionInformation and NotifySessionClient. It is
     * bound no matter which of those classes refers to it.
     */
    public SessionInformationsType createSessionInformationsType() {
        return new SessionInformationsType();
    }


    /**
     * NotifySessionClient and its response are followed by the GetSessionInformation pair, which
     * makes four independent registrations.
     */
    public NotifySessionClient createNotifySessionClient() {
        return new NotifySessionClient();
    }


    public NotifySessionClientResponse createNotifySessionClientResponse() {
        return new NotifySessionClientResponse();
    }


    public GetSessionInformation createGetSessionInformation() {
        return new GetSessionInformation();
    }


    public GetSessionInformationResponse createGetSessionInformationResponse() {
        return new GetSessionInformationResponse();
    }


    /**
     * The methods from here to the end return helper types with no request or response registered
     * beside them. They exist only so the context binds these classes.
     */
    public AthleteNameType createAthleteNameType() {
        return new AthleteNameType();
    }


    public AthleteInfoType createAthleteInfoType() {
        return new AthleteInfoType();
    }


    public TeamInfoType createTeamInfoType() {
        return new TeamInfoType();
    }


    public ParameterType createParameterType() {
        return new ParameterType();
    }


    public TeamWithAthletesType createTeamWithAthletesType() {
        return new TeamWithAthletesType();
    }


    public SquadInfoType createSquadInfoType() {
        return new SquadInfoType();
    }


    public CupInfoType createCupInfoType() {
        return new CupInfoType();
    }


    public CompetitionAgeClassType createCompetitionAgeClassType() {
        return new CompetitionAgeClassType();
    }


    public CompetitionTeamType createCompetitionTeamType() {
        return new CompetitionTeamType();
    }


    public CompetitionAthleteType createCompetitionAthleteType() {
        return new CompetitionAthleteType();
    }


    public CustomInformationType createCustomInformationType() {
        return new CustomInformationType();
    }


    public ClubShortType createClubShortType() {
        return new ClubShortType();
    }


    public ClubInfoShortDataType createClubInfoShortDataType() {
        return new ClubInfoShortDataType();
    }


    /**
     * BillingTeam and TeamlessAthleteBilling are separate classes. Removing either method affects
     * only that class's binding.
     */
    public BillingTeam createBillingTeam() {
        return new BillingTeam();
    }


    public AmbiguousBibResultType createAmbiguousBibResultType() {
        return new AmbiguousBibResultType();
    }


    public VersionedParticipantsType createVersionedParticipantsType() {
        return new VersionedParticipantsType();
    }


    public FailedObjectType createFailedObjectType() {
        return new FailedObjectType();
    }


    public FailedParticipantConstraintType createFailedParticipantConstraintType() {
        return new FailedParticipantConstraintType();
    }


    public TeamlessAthleteBilling createTeamlessAthleteBilling() {
        return new TeamlessAthleteBilling();
    }


    public DisciplinePlaceInfoType createDisciplinePlaceInfoType() {
        return new DisciplinePlaceInfoType();
    }


    public ScheduleItemInfoType createScheduleItemInfoType() {
        return new ScheduleItemInfoType();
    }


    public PlaceOfDisciplineType createPlaceOfDisciplineType() {
        return new PlaceOfDisciplineType();
    }


    public MixedAgeClassesWarningType createMixedAgeClassesWarningType() {
        return new MixedAgeClassesWarningType();
    }


    public MixedDisciplinesType createMixedDisciplinesType() {
        return new MixedDisciplinesType();
    }


    public InvalidResultsType createInvalidResultsType() {
        return new InvalidResultsType();
    }


    /**
     * ParticipantGroupType sits among the plausibility helper types and, like each of them, has
     * its own registration.
     */
    public ParticipantGroupType createParticipantGroupType() {
        return new ParticipantGroupType();
    }


    public MissingRankType createMissingRankType() {
        return new MissingRankType();
    }


    public ParticipantRankType createParticipantRankType() {
        return new ParticipantRankType();
    }


    /**
     * IntegerConstraints is the last plain create method. Another bound class can be registered by
     * adding a method of this shape anywhere in the class.
     */
    public IntegerConstraints createIntegerConstraints() {
        return new IntegerConstraints();
    }


    /**
     * Declares a global element named ApjException in the namespace shared with
     * _ApjException_QNAME. With this annotation, an unmarshaller from this context can return a
     * JAXBElement<ApExceptionDetail> for such an element.
     */
    @XmlElementDecl(namespace = "http://www.daltalix.de/DaltaLix/Junior/", name = "ApjException")
    public JAXBElement<ApExceptionDetail> createApjException(ApExceptionDetail value) {
        // Passing null as scope gives the element global scope, and ApExceptionDetail.class is the
        // declared type. For example, a caller's detail object marshals as an ApjException
        // element. A null value is accepted, and isNil() then reports true.
        return new JAXBElement<ApExceptionDetail>(_ApjException_QNAME, ApExceptionDetail.class, null, value);
    }


    /**
     * The counterpart declaration for ApjRuntimeException. It differs from the one above only in
     * its local name.
     */
    @XmlElementDecl(namespace = "http://www.daltalix.de/DaltaLix/Junior/", name = "ApjRuntimeException")
    public JAXBElement<ApExceptionDetail> createApjRuntimeException(ApExceptionDetail value) {
        // Built the same way as createApjException but with _ApjRuntimeException_QNAME. Wrapping
        // the same ApExceptionDetail with this method instead changes only the element name in the
        // output.
        return new JAXBElement<ApExceptionDetail>(_ApjRuntimeException_QNAME, ApExceptionDetail.class, null, value);
    }

}
