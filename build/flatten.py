"""Resolves build/libraries.txt with its whole dependency graph as Gradle would (Gradle module
metadata where there is one, else the POM; the newest version that anything asks for wins;
constraints align versions) and writes the flattened list, each with its own dependencies
excluded, into pom.xml between the "flattened" comment and the tests.
Usage, from the project's root: python3 build/flatten.py
Maven alone can't: its nearest-first choice mixes versions, and many POMs link AARs as jars."""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET
BASE='https://repo.maven.apache.org/maven2/'
CACHE=os.path.join(os.environ.get('TMPDIR','/tmp'),'flatten-cache')
os.makedirs(CACHE,exist_ok=True)
def fetch(path):
    f=os.path.join(CACHE,path.replace('/','_'))
    if os.path.exists(f):
        d=open(f,'rb').read(); return None if d==b'MISSING' else d
    try: d=urllib.request.urlopen(BASE+path,timeout=60).read()
    except Exception as e: d=b'MISSING'
    open(f,'wb').write(d); return None if d==b'MISSING' else d
def vkey(v):
    base,_,q=v.partition('-')
    return ([int(x) if x.isdigit() else -1 for x in base.split('.')]+[0]*(4-len(base.split('.'))), 0 if q else 1, q)
def mpath(g,a,v,ext): return f"{g.replace('.','/')}/{a}/{v}/{a}-{v}.{ext}"
def pick_variant(mod):
    vs=mod.get('variants',[])
    def score(v):
        at=v.get('attributes',{}); s=0
        if at.get('org.gradle.usage') in ('java-runtime',): s+=4
        elif at.get('org.gradle.usage') in ('java-api',): s+=2
        else: return -1
        if at.get('org.gradle.category','library')!='library': return -1
        pt=at.get('org.jetbrains.kotlin.platform.type')
        if pt=='androidJvm': s+=8
        elif pt=='jvm': s+=4
        elif pt is not None: return -1
        if at.get('org.gradle.jvm.environment')=='android': s+=8
        elif at.get('org.gradle.jvm.environment')=='standard-jvm': s+=2
        if at.get('com.android.build.api.attributes.BuildTypeAttr') in (None,'release'): s+=1
        if 'debug' in v['name'].lower(): s-=3
        return s
    best=max(vs,key=score,default=None)
    return best if best and score(best)>=0 else None
info={}
def deps_of(g,a,v):
    key=(g,a,v)
    if key in info: return info[key]
    mod=fetch(mpath(g,a,v,'module'))
    res=None
    if mod:
        m=json.loads(mod); var=pick_variant(m)
        if var is not None:
            if 'available-at' in var:
                t=var['available-at']; res=('redirect',(t['group'],t['module'],t['version']),[],[])
            else:
                files=[f['name'] for f in var.get('files',[])]
                typ='aar' if any(n.endswith('.aar') for n in files) else ('jar' if files else 'pom')
                ds=[];cs=[]
                for d in var.get('dependencies',[]):
                    vv=d.get('version',{}); ver=vv.get('strictly') or vv.get('requires') or vv.get('prefers')
                    if ver: ds.append((d['group'],d['module'],ver.strip('[]')))
                for d in var.get('dependencyConstraints',[]):
                    vv=d.get('version',{}); ver=vv.get('strictly') or vv.get('requires')
                    if ver: cs.append((d['group'],d['module'],ver.strip('[]')))
                res=(typ,None,ds,cs)
    if res is None:
        pom=fetch(mpath(g,a,v,'pom'))
        if pom is None: res=('missing',None,[],[])
        else:
            s=re.sub(rb'xmlns="[^"]*"',b'',pom,count=1); r=ET.fromstring(s)
            props={'project.version':v}
            for p in r.findall('properties/*'): props[p.tag]=(p.text or '').strip()
            def sub(x): return re.sub(r'\$\{([^}]*)\}',lambda mm:props.get(mm.group(1),mm.group(0)),x or '')
            pk=(r.findtext('packaging') or 'jar').strip()
            ds=[]
            for d in r.findall('dependencies/dependency'):
                if (d.findtext('scope') or 'compile') in ('test','provided','system'): continue
                if (d.findtext('optional') or '')=='true': continue
                ver=sub(d.findtext('version'))
                if not ver or '${' in ver: continue
                ver=ver.strip('[]()').split(',')[0]
                ds.append((sub(d.findtext('groupId')),sub(d.findtext('artifactId')),ver))
            typ='aar' if pk=='aar' else ('pom' if pk=='pom' else 'jar')
            if typ=='jar' and fetch(mpath(g,a,v,'jar')) is None and fetch(mpath(g,a,v,'aar')) is not None: typ='aar'
            res=(typ,None,ds,[])
    info[key]=res; return res
roots=[tuple(l.split()) for l in open('build/libraries.txt') if l.strip() and not l.startswith('#')]
# The Kotlin standard library's old companions follow the compiler's version.
kotlin=[v for g,a,v in roots if a=='kotlin-stdlib'][0]
forced={('org.jetbrains.kotlin','kotlin-stdlib-jdk7'):kotlin,('org.jetbrains.kotlin','kotlin-stdlib-jdk8'):kotlin}
ver={}
for it in range(30):
    seen=set(); order=[]; stack=[(g,a,v) for g,a,v in roots]; changed=False; cons={}
    while stack:
        g,a,v=stack.pop(0)
        cur=forced.get((g,a)) or max([v]+([ver[(g,a)]] if (g,a) in ver else []),key=vkey)
        if ver.get((g,a))!=cur: ver[(g,a)]=cur; changed=True
        if (g,a) in seen: continue
        seen.add((g,a)); order.append((g,a))
        typ,red,ds,cs=deps_of(g,a,cur)
        if typ=='redirect': stack.append(red); continue
        for c in cs: cons.setdefault((c[0],c[1]),[]).append(c[2])
        stack.extend(ds)
    for k,vs in cons.items():
        if k in seen and k not in forced:
            m=max(vs+[ver[k]],key=vkey)
            if m!=ver[k]: ver[k]=m; changed=True
    if not changed: break
out=[]
for g,a in order:
    v=ver[(g,a)]; typ=deps_of(g,a,v)[0]
    if typ in ('redirect','pom'): continue
    out.append((g,a,v,typ))
deps=''
for g,a,v,t in sorted(out):
    deps+=f"""        <dependency>
            <groupId>{g}</groupId>
            <artifactId>{a}</artifactId>
            <version>{v}</version>
"""+("            <type>aar</type>\n" if t=='aar' else '')+"""            <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
        </dependency>
"""
p=open('pom.xml').read()
start=p.index('-->\n',p.index('        <!-- Every library of the app, flattened'))+4
end=p.index('        <!-- Tests -->')
open('pom.xml','w').write(p[:start]+deps+'\n'+p[end:])
