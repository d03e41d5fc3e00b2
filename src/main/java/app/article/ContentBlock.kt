/*
 * Defines the closed set of block kinds that make up an article's content. Each kind is a data
 * class that passes a fixed integer code and its own id to the sealed base. Code that holds a
 * mixed list of blocks can branch on the subclass in an exhaustive when, or on the code alone. No
 * two subclasses pass the same code. The codes run from 0 to 62, and no subclass uses 12 or 20.
 * Apart from the code and id on the base, all data lives in each subclass's own constructor
 * properties.
 */
package app.article

import app.sport.model.TennisPoints
import app.sports.model.NewsElement
import audio.player.AudioItem

/**
 * Every subclass overrides id in its primary constructor and also passes it up, so the base and
 * the override hold the same value. code is a base constructor parameter, not a data class
 * property, so it takes no part in the generated equals, hashCode, toString or componentN
 * functions. copy still keeps the code, because each subclass passes a constant.
 */
sealed class ContentBlock(val code: Int, open val id: String?) {
    /**
     * Infography is the only block whose id is nullable, and all three of its properties default
     * to null. Infography() is therefore valid and yields code 0 with a null id.
     */
    data class Infography(override val id: String? = null, val htmlContent: String? = null, val align: Alignment? = null): ContentBlock(0, id)
    data class ParagraphVO(override val id:String, val align :Alignment, val content:String) : ContentBlock(1,id)
    data class CorteVO(override val id:String, val align :Alignment, val content:String): ContentBlock(2,id)  ///codigo 2
    data class LadilloVO(override val id:String, val align :Alignment, val content:String): ContentBlock(3,id)   //codigo 3
    data class Photo(override val id:String,val height: Double, val width: Double , val uri : String?, val author :String? , val caption:String?, val titleImage:String?,val agency: String? ): ContentBlock(4,id)  //codigo 4
    /**
     * gallery is a MutableList, so its contents can change after construction. The generated
     * equals and hashCode reflect whatever the list holds at the moment they are called.
     */
    data class SummaryPhotoGallery(override val id:String, val title: String?, val section:String? , val uri : String , val height: Double , val width: Double,val gallery: MutableList<Photo>  ): ContentBlock(5,id)  //codigo 5
    data class SummaryBulletedListHeader(override val id:String,val title: String): ContentBlock(6,id)
    data class SummaryBulletedListItem(override val id:String,val content:String): ContentBlock(7,id)
    data class SummaryOrderedListHeader(override val id:String, val title: String):ContentBlock(8,id)
    data class SummaryOrderedListItem(override val id:String,val content:String):ContentBlock(9,id)
    /**
     * As with SummaryPhotoGallery, gallery here is mutable and takes part in equality. Nothing in
     * this class ties position to total.
     */
    data class PhotoNarrative(override val id:String, val title: String?, val caption:String?, val author:String? , val uri:String, val height:Double, val width:Double, val agency: String?, val photoAlt: String?, val position : Int, val total: Int, val gallery : MutableList<Photo>):ContentBlock(10,id) //codigo 10
    data class Video(override val id:String, val height: Double, val width: Double , val uri:String , val author: String?, val caption:String?, val titleImage:String,val photoUri: String?, val videoId: String?, val repositoryAccount:String?):ContentBlock(11,id) //codigo 11
    data class QuotationVO(override val id:String,val content:String, val author:String, val align :Alignment):ContentBlock(13,id)   //codigo 13
    data class ExplodedVO(override val id:String, val title: String, val content: String):ContentBlock(14,id)
    data class QuoteImage(override val id:String, val content:String, val author:String, val align :Alignment, val uri:String):ContentBlock(15,id)
    /**
     * rows holds one inner list of strings per row. This class puts no constraint on how many
     * cells each row has.
     */
    data class SummaryTable(override val id:String,val title: String, val rows: List<List<String>>):ContentBlock(16,id)
    /**
     * typeVO defaults to TabType.PLAYER, but a caller may pass another TabType. It comes before
     * required parameters, so a caller that omits it must name the arguments that follow.
     */
    data class TabPlayer(override val id:String,val playerId :String,val name:String, val img:String, val demarcation:String?, val typeVO : TabType = TabType.PLAYER, val uri : String,val country:String, val dorsalNumber: String , val tag: String?, val team: String):ContentBlock(17,id)
    /**
     * typeVO defaults to TabType.TEAM here, with the same rule: a caller that omits it must name
     * the later arguments, uri, country and tag.
     */
    data class TabTeam(override val id:String,val teamId:String, val name: String, val img:String, val typeVO : TabType = TabType.TEAM, val uri : String,val country:String,val tag: String):ContentBlock(18, id)
    data class SocialSummaryVO(override val id:String, val html: String, val media: String, val type: SocialMediaType, val thumbnailUrl: String): ContentBlock(19, id)
    /**
     * additionalInfoVO is typed Any? and defaults to null, so any value may be stored. Readers
     * must check its type before using it.
     */
    data class ManualChronicle(override val id:String,val localTeam : Team2 , val visitingTeam: Team2, val additionalInfoVO: Any? = null): ContentBlock(21,id)
    data class ManualChronicleParagraph(override val id:String,val isFirstRoba : Boolean , val content: String): ContentBlock(22,id)
    data class SummaryTennisHeader(override val id:String,val nameCompetition : String , val round: String,val localPlayerCountryFlag:String, val localPlayerName:String, val visitingPlayerCountryFlag:String ,val visitingPlayerName: String, val points: Map<String,TennisPoints>): ContentBlock(23,id)
    data class SummaryTennisBody(override val id:String,val type: String, val localPoints: Int , val visitingPoints: Int ) : ContentBlock(24,id)
    data class SummaryTennisBottom(override val id:String, val urlRetransmission : String):  ContentBlock(25,id)
    data class FootballMatchVO(override val id:String, val localTeam: Team2 , val visitingTeam: Team2):ContentBlock(26,id)
    data class FootballChronicleParagraph(override val id:String, val content: String, val title: String?,val icon: Int?): ContentBlock(27,id)
    data class FootballChroniclePlayerList(override val id:String, val player : Players2) : ContentBlock(28,id)
    /**
     * Both trailing properties have defaults. FootballChronicleHeaderTitle("x") gives a null title
     * and type HeaderType.DOCK. Because type is nullable, an explicit null is also accepted.
     */
    data class FootballChronicleHeaderTitle(override val id:String, val title:String? = null, val type : HeaderType? = HeaderType.DOCK) : ContentBlock(29,id)
    data class FootballHeaderTeamTitleVO(override val id:String, val name:String): ContentBlock(30,id)
    data class FootballChronicleBottom(override val id:String): ContentBlock(31,id)
    data class BradatoDateVO(override val id:String, val content: Long) : ContentBlock(32,id)
    data class SeparatorVO(override val id:String) : ContentBlock(33,id)
    data class BradatoTemporalVO(override val id:String, val panel:String) : ContentBlock(34,id)
    data class BradatoTemporalTweetVO(override val id: String, val tweet: String) : ContentBlock(35,id)
    data class BradatoBasketVO(override val id: String, val content: String, val local: String, val visitor: String, val icon: BradatoBasketIcon, val minute: String, val part: String): ContentBlock(36, id)
    data class BasketChronicleHeader(override val id:String, val localTeam: BasketChronicleTeamVO , val visitingTeam: BasketChronicleTeamVO) : ContentBlock(37,id)
    data class BasketChronicleInfo(override val id:String,val name: String, val score: String) : ContentBlock(38,id)
    data class BasketChroniclePlayerBody(override val id:String, val name: String, val time : String, val points: String, val value: String, val spades: Int) : ContentBlock(39, id)
    data class BasketChronicleBottom(override val id: String, val urlRetransmision: String) : ContentBlock(40, id)
    data class MotorResultHeader(override val id : String = "", val gpName: String, val gpCity: String, val gpCountryFlag: String) : ContentBlock(41, id)
    /**
     * time and abandomentCasses both default to null. A result row can therefore be built with
     * neither, with one, or with both.
     */
    data class MotorResultBody(override val id:String, val pos: Int, val pilotName: String, val pilotCountry: String, val pilotTeam: String, val time: String? = null, val abandomentCasses: AbandonmentCasesVO? = null) : ContentBlock(42, id)
    /**
     * Every MotorResultBottom built without an id gets the same fixed id. InfographyImage and
     * AudioSummaryVO below behave the same way with their own defaults, so several such blocks in
     * one list share an id.
     */
    data class MotorResultBottom(override val id: String = "motor+1", val urlRetransmission: String) : ContentBlock(43, id)
    /**
     * uris holds Photo blocks. Each entry is itself a ContentBlock with code 4 and its own id.
     */
    data class InfographyImage(override val id: String = "high-1", val uris: List<Photo>) : ContentBlock(44, id)
    data class SubladilloVO(override val id: String,val align: Alignment, val content: String): ContentBlock(45, id)
    /**
     * RobaAdd and BtnAdd have identical properties and differ only in class and code, 46 against
     * 47. Two instances with equal fields still never compare equal across the two classes.
     */
    data class RobaAdd(override val id: String, val contentUrl: String?, val itemSection: String?, val itemPosition: Int) : ContentBlock(46, id)
    data class BtnAdd(override val id: String, val contentUrl: String?, val itemSection: String?, val itemPosition: Int) : ContentBlock(47, id)
    data class YoutubeVO(override val id:String, val youtubeCode:String): ContentBlock(48, id)
    data class SummaryTableHeader(override val id:String, val title: String): ContentBlock(49, id)
    data class MotorTemporal(override val id:String, val motorId:String): ContentBlock(50, id)
    data class BasketChronicleTemporal(override val id:String): ContentBlock(51, id)
    data class TabTeamTemporal(override val id:String): ContentBlock(52, id)
    data class SocialSummaryVOTemporal(override val id: String, val embedCode: String, val media: String) : ContentBlock(53, id)
    data class SummaryTennisTemporal(override val id: String) : ContentBlock(54, id)
    data class FootballMatchTemporal(override val id: String) : ContentBlock(55, id)
    data class TabPlayerTemporal(override val id: String) : ContentBlock(56, id)
    data class LineVO(override val id: String, val align: Alignment) : ContentBlock(57, id)
    data class EmbeddedVO(override val id: String, val content: String) : ContentBlock(58, id)
    /**
     * audioDetails may be null even though the id has a default. AudioSummaryVO(audioDetails =
     * null) is a valid block with code 59.
     */
    data class AudioSummaryVO(override val id: String = "headerAudio", val audioDetails: AudioItem?) : ContentBlock(59, id)
    /**
     * creditList is mutable, so credits can be added after the block is built, and equality
     * follows the list's current contents.
     */
    data class PodcastCredits(override val id: String, val creditList: MutableList<NewsElement.CreditSummary>) : ContentBlock(60, id)
    /**
     * align is a plain String here, whereas most other aligned blocks use the Alignment type.
     * Callers therefore cannot share alignment handling between this block and those.
     */
    data class ShowRoomBtnVO(override val id: String, val align : String, val uri: String, val anchorText: String, val noFollow: Boolean, val target: String) : ContentBlock(61, id)
    /**
     * uri is nullable while caption is required. A PhotoSummaryVO can carry a caption and
     * dimensions with no image address.
     */
    data class PhotoSummaryVO(override val id: String, val uri: String?, val width: Double, val height: Double, val caption: String) : ContentBlock(62, id)
}
